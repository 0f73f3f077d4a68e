/*
 * Activity-retained component builder that holds the app-wide component. savedStateHandleHolder
 * ignores the holder and returns this. Each build() creates a new SingletonComponentImpl, so
 * separate builds share no retained lifecycle.
 */
package app.core;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

public final class ViewComponentBuilder implements ActivityRetainedComponentBuilder {

  public final AppComponent singletonC;

  public ViewComponentBuilder(AppComponent singletonC) {
    this.singletonC = singletonC;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
    return this;
  }

  @Override
  public ActivityRetainedComponent build() {
    return new SingletonComponentImpl(singletonC);
  }
}
