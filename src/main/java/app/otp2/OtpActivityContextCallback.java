/*
 * Listener that injects an OtpActivityBase through its component the first time a context becomes
 * available. The injected flag turns any later callbacks into no-ops. An activity that is not an
 * OtpActivity fails with ClassCastException.
 */
package app.otp2;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import jp.nornevik.slo.modules.login.otp.views.OtpActivity;

public final class OtpActivityContextCallback implements OnContextAvailableListener {
  public final OtpActivityBase activity;

  public OtpActivityContextCallback(OtpActivityBase activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    if (!activity.injected) {
      activity.injected = true;
      ((OtpActivityInjector) activity.getComponentManager().generatedComponent())
          .injectOtpActivity((OtpActivity) activity);
    }
  }
}
