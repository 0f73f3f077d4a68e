/*
 * Abstract holder of a single constant, $stable, set to zero.
 */
package app.core;

public abstract class StableMarker {
  public static final int $stable = 0;
}
