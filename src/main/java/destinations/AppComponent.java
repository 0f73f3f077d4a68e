package destinations;

import kotlin.Unit;
import ue.d_2;

/**
 * 引数型が Unit のデスティネーション。
 */
public interface AppComponent extends Destination<Unit>, d_2 {
}
