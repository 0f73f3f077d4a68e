/*
 * Bridges to OtpActivity through the Activity Result API: the payload's phone number, enrollment
 * flag and resolver go out as intent extras, and the returned result-state string is matched back
 * to an AuthEvent.
 */
package app.auth

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import jp.nornevik.slo.modules.login.otp.views.OtpActivity
import app.otp.AuthEvent
import app.otp.OtpPayload
import app.otp.OtpResult

class OtpActivityContract : ActivityResultContract<OtpPayload, OtpResult>() {

    override fun createIntent(context: Context, input: OtpPayload): Intent {
        return Intent(context, OtpActivity::class.java).apply {
            putExtra("otpPhoneNumber", input.phoneNumber)
            putExtra("isMultiFactorEnrollment", input.isMultiFactorEnrollment)
            putExtra("multiFactorResolver", input.multiFactorResolver)
        }
    }

    /**
     * The result code is ignored, so only the otpResultState extra decides the event.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): OtpResult {
        // Any state not named below, including a missing intent or extra, maps to
        // MULTI_FACTOR_ENROLLMENT_FAILED; for example, an activity that finishes without data
        // reports enrollment failure.
        val state = intent?.getStringExtra("otpResultState") ?: ""
        return OtpResult(
            when (state) {
                AuthEvent.MULTI_FACTOR_ENROLLMENT_SUCCESS.name ->
                    AuthEvent.MULTI_FACTOR_ENROLLMENT_SUCCESS

                AuthEvent.REAUTHENTICATION_REQUIRED.name ->
                    AuthEvent.REAUTHENTICATION_REQUIRED

                AuthEvent.SECOND_FACTOR_SIGN_IN_SUCCESS.name ->
                    AuthEvent.SECOND_FACTOR_SIGN_IN_SUCCESS

                AuthEvent.SECOND_FACTOR_SIGN_IN_FAILED.name ->
                    AuthEvent.SECOND_FACTOR_SIGN_IN_FAILED

                else ->
                    AuthEvent.MULTI_FACTOR_ENROLLMENT_FAILED
            }
        )
    }
}
