package ue;

import com.ramcosta.composedestinations.spec.Direction;

/**
 * The argument-less destination type the Java destination interfaces extend: it is its own
 * direction.
 */
public interface d_2 extends Direction {
}
