package jp.nornevik.slo.modules.login.otp.views

/** Prepares the OTP ViewModel by requesting the multi-factor auth session. */
class OtpInitializer(private val activity: OtpActivity) {
    suspend fun run() {
        // Returns immediately; the session arrives later through multiFactorSessionResult.
        activity.viewModel.getMultiFactorSession()
    }
}
