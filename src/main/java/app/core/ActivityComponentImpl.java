/*
 * Builder for an activity component that carries the app-wide and activity-retained components
 * into each ActivityInjectorImpl it builds. activity() records the activity and returns this for
 * chaining. build() passes only the two components, so the recorded activity never reaches the
 * injector.
 */
package app.core;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

public final class ActivityComponentImpl implements ActivityComponentBuilder {

  public final AppComponent singletonC;

  public final SingletonComponentImpl activityRetainedC;

  public Activity activity;

  public ActivityComponentImpl(AppComponent singletonC,
      SingletonComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponent build() {
    return new ActivityInjectorImpl(singletonC, activityRetainedC);
  }
}
