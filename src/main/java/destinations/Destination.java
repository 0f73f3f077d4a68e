package destinations;

import com.ramcosta.composedestinations.spec.DestinationSpec;

/**
 * 引数型 T を持つデスティネーション。
 */
public interface Destination<T> extends TypedDestination<T> {
}
