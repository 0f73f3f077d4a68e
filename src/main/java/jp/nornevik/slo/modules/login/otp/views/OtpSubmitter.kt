/*
 * Submits the six-character code held in the state, choosing the enrollment or sign-in call from
 * the activity's flag. Any other length only clears the submitting flag.
 */
package jp.nornevik.slo.modules.login.otp.views

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Submits the entered OTP code once it has six digits; otherwise clears the submitting flag. */
class OtpSubmitter(
    private val scope: CoroutineScope,
    private val phoneNumberState: androidx.compose.runtime.MutableState<String>,
    private val activity: OtpActivity,
    private val isSubmitting: androidx.compose.runtime.MutableState<Boolean>
) {
    suspend fun run() {
        if (phoneNumberState.value.length == 6) {
            // The call runs in a new coroutine, so run returns at once, and the submitting flag
            // stays set on this path.
            scope.launch {
                when (activity.getOTPFlow(activity.isMultiFactorEnrollment)) {
                    OtpActivity.Flow.ENROLLMENT -> activity.otpHelper.signInWithOtp(phoneNumberState.value)
                    OtpActivity.Flow.SIGN_IN -> activity.otpHelper.verifyOtpAndSignIn(phoneNumberState.value, activity.multiFactorResolver)
                }
            }
        } else {
            isSubmitting.value = false
        }
    }
}
