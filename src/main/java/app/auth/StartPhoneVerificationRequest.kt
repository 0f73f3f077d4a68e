package app.auth

import android.app.Activity
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.FirebaseException as AuthException
import java.util.concurrent.TimeUnit
import logging.Logger2
import com.google.firebase.auth.MultiFactorSession as UserSession

/**
 * Starts phone number verification for [phoneNumber] within a multi-factor session.
 * On failure the error is posted as an error state and logged.
 *
 * @param viewModel provides the auth instance, the verification callbacks and the state.
 * @param phoneNumber the phone number to verify.
 * @param activity the activity used for the verification.
 * @param callbacks the multi-factor session.
 */
internal class StartPhoneVerificationRequest(
    private val viewModel: PhoneAuthHelper,
    private val phoneNumber: String,
    private val activity: Activity,
    private val callbacks: UserSession,
) {
    /**
     * This matches the resend flow, except that the number is given directly and no multi-factor
     * hint is set.
     */
    suspend operator fun invoke() = try {
        val options = PhoneAuthOptions.newBuilder(viewModel.getAuth())
            .setPhoneNumber(phoneNumber)
            .setTimeout(60L, TimeUnit.SECONDS)
            .setActivity(activity)
            .setMultiFactorSession(callbacks)
            .setCallbacks(viewModel.callbacks)
            .build()
        // The result comes through viewModel.callbacks; only AuthException is caught, so other
        // exceptions reach the caller.
        PhoneAuthProvider.verifyPhoneNumber(options)
    } catch (e: AuthException) {
        viewModel.state.value = viewModel.getErrorState(e.message.orEmpty())
        Logger2.log(e)
    }
}
