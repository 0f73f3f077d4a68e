/*
 * Abstract type joining Injector with the view component builder entry point.
 */
package app.core;

import app.viewmodel.HiltViewComponents;

import interfaces.Injector;

public abstract class ViewBase implements Injector, HiltViewComponents.ViewComponentBuilderEntryPoint {
}
