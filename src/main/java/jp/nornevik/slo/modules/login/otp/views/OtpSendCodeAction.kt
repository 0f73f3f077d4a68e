/*
 * Requests a new OTP code, but only when the session result is a success. It clears the typed
 * code, then picks enrollment or sign-in from the activity's flow. It passes the activity's
 * resolver session, or the success session when there is no resolver.
 */
package jp.nornevik.slo.modules.login.otp.views

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import auth.result.SessionResult

/*
 * このクラスは、OTP認証コードの送信処理を担当します。
 * セッションが取得済みの場合に入力値をクリアし、フローに応じて認証コードの送信を依頼します。
 */
class OtpSendCodeAction(
    private val activity: OtpActivity,
    private val sessionResultState: State<SessionResult?>,
    private val codeState: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        if (sessionResultState.value is SessionResult.Success) {
            codeState.value = ""
            // Any other flow value does nothing, even though the typed code has already been
            // cleared.
            when (activity.getOTPFlow(activity.isMultiFactorEnrollment)) {
                // A null phone number is passed on as an empty string.
                OtpActivity.Flow.ENROLLMENT -> activity.otpHelper.verifyPhoneNumber(
                    activity.phoneNumber ?: "",
                    true,
                    activity,
                    activity.multiFactorResolver?.session
                        ?: (sessionResultState.value as SessionResult.Success).session
                )

                OtpActivity.Flow.SIGN_IN -> activity.otpHelper.sendOtpForSignIn(
                    true,
                    activity,
                    activity.multiFactorResolver?.session
                        ?: (sessionResultState.value as SessionResult.Success).session
                )

                else -> {}
            }
        }
    }
}
