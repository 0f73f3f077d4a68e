/*
 * Contract the activity component implements to fill an OtpActivity's fields.
 */
package app.otp2;

import jp.nornevik.slo.modules.login.otp.views.OtpActivity;

public interface OtpActivityInjector {
  void injectOtpActivity(OtpActivity otpActivity);
}
