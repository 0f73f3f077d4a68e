/*
 * Activity-retained component that hands out one shared retained lifecycle, and a new activity
 * component builder on each request. The lifecycle provider is wrapped in DoubleCheck. The first
 * getActivityRetainedLifecycle call creates a RetainedLifecycleImpl, and every later call returns
 * that same object.
 */
package app.core;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import app.inject.DoubleCheck;
import interfaces.Provider;


public final class SingletonComponentImpl extends SingletonComponentBase {

  public final AppComponent singletonC;

  public Provider singletonCProvider;

  /**
   * Points at this instance, so each activity builder receives the retained component itself.
   */
  public final SingletonComponentImpl activityRetainedC = this;

  public SingletonComponentImpl(AppComponent singletonC) {
    this.singletonC = singletonC;
      this.singletonCProvider = DoubleCheck.asProvider(
          new ActivityRetainedComponentBuilderProvider<>());
  }

  @Override
  public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) singletonCProvider.get();
  }

  @Override
  public ActivityComponentBuilder activityComponentBuilder() {
    return new ActivityComponentImpl(singletonC, activityRetainedC);
  }

    public static final class ActivityRetainedComponentBuilderProvider<T> implements Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            return (T) new RetainedLifecycleImpl();
        }
    }
}
