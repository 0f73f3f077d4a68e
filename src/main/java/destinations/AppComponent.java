/*
 * Gives argument-free destinations defaults: arguments always read as Unit, and invoking one
 * returns the destination itself as its own navigation direction.
 */
package destinations;

import androidx.lifecycle.SavedStateHandle;
import com.ramcosta.composedestinations.spec.Direction;
import kotlin.Unit;

/**
 * 引数型が Unit のデスティネーション。
 */
public interface AppComponent extends Destination<Unit>, Direction {
    @Override
    default Unit argsFrom(SavedStateHandle savedStateHandle) {
        return Unit.INSTANCE;
    }

    @Override
    default Direction invoke(Unit navArgs) {
        return this;
    }
}
