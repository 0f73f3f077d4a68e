package destinations;

import kotlin.Unit;
import com.ramcosta.composedestinations.spec.DirectionDestinationSpec;

/**
 * 引数型が Unit のデスティネーション。
 */
public interface AppComponent extends Destination<Unit>, DirectionDestinationSpec {
}
