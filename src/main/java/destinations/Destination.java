package destinations;

import ue.a_2;

/**
 * 引数型 T を持つデスティネーション。
 */
public interface Destination<T> extends a_2<T> {
}
