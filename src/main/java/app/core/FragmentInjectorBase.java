/*
 * Concrete FragmentBase returned by FragmentComponentBuilder.build; its injectFragment method
 * takes no arguments.
 */
package app.core;

public final class FragmentInjectorBase extends FragmentBase {
  public void injectFragment() {
  }
}
