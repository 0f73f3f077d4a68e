/*
 * Service component builder that holds the app-wide component. service() ignores its argument and
 * returns this. Each build() makes a new FragmentInjectorBase without passing the component to it.
 */
package app.core;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class FragmentComponentBuilder implements ServiceComponentBuilder {

  public final AppComponent singletonC;

  public FragmentComponentBuilder(AppComponent singletonC) {
    this.singletonC = singletonC;
  }

  @Override
  public ServiceComponentBuilder service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new FragmentInjectorBase();
  }
}
