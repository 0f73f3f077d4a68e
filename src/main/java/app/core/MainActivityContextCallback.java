package app.core;

import contextaware.ContextAvailableListener;

import jp.nornevik.slo.core.MainActivity;

public final class MainActivityContextCallback implements ContextAvailableListener {
  public final MainActivityBase activity;

  public MainActivityContextCallback(MainActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable() {
    // The flag is set before injecting, so this runs at most once, even if injection throws. The
    // cast fails for any activity that is not a MainActivity.
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.getComponentManager().generatedComponent())
          .injectMainActivity((MainActivity) activity);
    }
  }
}
