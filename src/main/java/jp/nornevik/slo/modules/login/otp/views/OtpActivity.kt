/*
 * Hosts the OTP screen. onCreate reads the enrollment flag and phone number from the launching
 * intent, reads the multi-factor resolver only for sign-in, then sets the Compose content. Other
 * classes read these public fields to decide which verification call to make. setResultAndFinish
 * ends the flow by stopping the view model's timer and returning the outcome to the caller.
 */
package jp.nornevik.slo.modules.login.otp.views

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import analytics.FirebaseAnalyticsLogger
import app.otp2.OtpActivityBase
import com.google.firebase.auth.MultiFactorResolver
import jp.nornevik.slo.R
import jp.nornevik.slo.modules.login.otp.OtpViewModel
import logging.Logger2
import app.otp.AuthEvent
import app.otp.OtpState
import app.auth.PhoneAuthHelper
import app.slo.SloTheme

class OtpActivity : OtpActivityBase() {
    enum class Flow { ENROLLMENT, SIGN_IN }

    val viewModel: OtpViewModel by viewModels()
    /**
     * Not assigned in this class; reading it before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var otpHelper: PhoneAuthHelper
    lateinit var tracker: FirebaseAnalyticsLogger

    var multiFactorResolver: MultiFactorResolver? = null
    var isMultiFactorEnrollment: Boolean = false
    var phoneNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any failure while reading extras is logged and the defaults stay (false, an empty
        // number, a null resolver); the content is still shown.
        try {
            isMultiFactorEnrollment = intent.getBooleanExtra("isMultiFactorEnrollment", false)
            phoneNumber = intent.getStringExtra("otpPhoneNumber") ?: ""
            if (!isMultiFactorEnrollment) {
                intent.getParcelableExtra<MultiFactorResolver>("multiFactorResolver")
                // The typed getParcelableExtra overload exists only from API 33; older versions
                // use the untyped one.
                multiFactorResolver = if (Build.VERSION.SDK_INT >= 33)
                    intent.getParcelableExtra("multiFactorResolver", MultiFactorResolver::class.java)
                else
                    intent.getParcelableExtra("multiFactorResolver")
            }
        } catch (e: Exception) {
            Logger2.log("SloLogin: $e")
        }
        setContent {
            SloTheme {
                OtpActivityContent(this@OtpActivity)
            }
        }
    }

    fun setEventDefault() {
        otpHelper.state.value = OtpState.Blocked
    }

    /** Stops the countdown, returns the OTP result to the caller and closes the screen. */
    fun setResultAndFinish(resultCode: Int, resultState: AuthEvent) {
        // Cancelling stops further tick and finish callbacks, so the flags that onFinish would set
        // are set here instead; canResend is left unchanged.
        viewModel.timer.cancel()
        viewModel.isTimerRunning = false
        viewModel.isFinished.value = true
        // Stores the enum constant's name under the key otpResultState in the result intent.
        setResult(resultCode, Intent().apply {
            putExtra("otpResultState", resultState.name)
        })
        overridePendingTransition(R.anim.abc_slide_in_bottom, R.anim.abc_slide_out_bottom)
        finishAfterTransition()
    }

    fun getOTPFlow(isMultiFactorEnrollment: Boolean): Flow =
        if (isMultiFactorEnrollment) Flow.ENROLLMENT else Flow.SIGN_IN

}
