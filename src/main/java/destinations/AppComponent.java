package destinations;

import androidx.lifecycle.SavedStateHandle;
import com.ramcosta.composedestinations.spec.Direction;
import kotlin.Unit;
import ue.d_2;

/**
 * 引数型が Unit のデスティネーション。
 */
public interface AppComponent extends Destination<Unit>, d_2 {
    @Override
    default Unit argsFrom(SavedStateHandle savedStateHandle) {
        return Unit.INSTANCE;
    }

    @Override
    default Direction invoke(Unit navArgs) {
        return this;
    }
}
