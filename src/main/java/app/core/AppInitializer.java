/*
 * Single-method contract that SloAppBase calls once from onCreate, before the superclass runs.
 */
package app.core;

public interface AppInitializer {
  void initialize();
}
