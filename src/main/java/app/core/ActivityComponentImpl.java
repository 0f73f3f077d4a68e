package app.core;

import android.app.Activity;

import app.components.ActivityComponent;

/**
 * Only keeps the two components passed in; activity starts null and is not set here.
 */
public final class ActivityComponentImpl implements ActivityComponent {

  public final AppComponent singletonC;

  public final SingletonComponentImpl activityRetainedC;

  public Activity activity;

  public ActivityComponentImpl(AppComponent singletonC,
      SingletonComponentImpl activityRetainedC) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
  }
}
