package jp.nornevik.slo.modules.login.otp.views

import com.google.firebase.auth.PhoneMultiFactorInfo

/** Loads the phone number from the resolver hints and kicks off OTP delivery when a session exists. */
class PhoneNumberLoader(private val activity: OtpActivity) {
    suspend fun run() {
        // Uses the first phone hint; no resolver or no phone hint leaves the number empty.
        val phoneInfo = activity.multiFactorResolver?.hints?.firstOrNull { it is PhoneMultiFactorInfo } as? PhoneMultiFactorInfo
        activity.phoneNumber = phoneInfo?.phoneNumber ?: ""

        // OTP is sent only when a resolver with a session exists.
        if (activity.multiFactorResolver != null && activity.multiFactorResolver!!.session != null) {
            activity.otpHelper.sendOtpForSignIn(false, activity, activity.multiFactorResolver!!.session!!, activity.multiFactorResolver)
        }
    }
}
