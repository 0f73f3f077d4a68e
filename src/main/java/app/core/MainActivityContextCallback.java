/*
 * Listener that injects a MainActivityBase through its component the first time a context becomes
 * available. The injected flag turns any later callbacks into no-ops. An activity that is not a
 * MainActivity fails with ClassCastException.
 */
package app.core;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import jp.nornevik.slo.core.MainActivity;

public final class MainActivityContextCallback implements OnContextAvailableListener {
  public final MainActivityBase activity;

  public MainActivityContextCallback(MainActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((MainActivityInjector) activity.getComponentManager().generatedComponent())
          .injectMainActivity((MainActivity) activity);
    }
  }
}
