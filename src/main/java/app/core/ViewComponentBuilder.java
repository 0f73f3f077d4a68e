package app.core;

import app.components.ViewBuilder;

/**
 * Adds no methods of its own; it only keeps the singleton component.
 */
public final class ViewComponentBuilder implements ViewBuilder {

  public final AppComponent singletonC;

  public ViewComponentBuilder(AppComponent singletonC) {
    this.singletonC = singletonC;
  }
}
