package app.core;

import app.components.FragmentBuilder;

/**
 * Adds no methods of its own; it only keeps the singleton component.
 */
public final class FragmentComponentBuilder implements FragmentBuilder {

  public final AppComponent singletonC;

  public FragmentComponentBuilder(AppComponent singletonC) {
    this.singletonC = singletonC;
  }
}
