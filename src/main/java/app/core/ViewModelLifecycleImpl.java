package app.core;

import androidx.lifecycle.SavedStateHandle;

import app.components.ViewModelComponent;

/**
 * savedStateHandle starts null and is not set here; both component references are fixed at
 * construction.
 */
public final class ViewModelLifecycleImpl implements ViewModelComponent {
  public final AppComponent singletonC;

  public final SingletonComponentImpl activityRetainedC;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycleImpl(AppComponent singletonC,
      SingletonComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }
}
