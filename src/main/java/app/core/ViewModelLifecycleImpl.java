/*
 * Builder for ViewModel components that carries the app-wide and activity-retained components.
 * savedStateHandle stores the handle, and viewModelLifecycle ignores its argument; both return
 * this for chaining. build creates a ViewModelComponent from the two components alone, so neither
 * value set here reaches it.
 */
package app.core;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

public final class ViewModelLifecycleImpl implements ViewModelComponentBuilder {
  public final AppComponent singletonC;

  public final SingletonComponentImpl activityRetainedC;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycleImpl(AppComponent singletonC,
      SingletonComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    return new ViewModelComponent(singletonC, activityRetainedC);
  }
}
