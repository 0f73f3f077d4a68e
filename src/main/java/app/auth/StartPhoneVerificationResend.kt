package app.auth

import android.app.Activity
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.FirebaseException as AuthException
import java.util.concurrent.TimeUnit
import logging.Logger2
import com.google.firebase.auth.MultiFactorSession as UserSession
import com.google.firebase.auth.PhoneMultiFactorInfo as LocationHost

/**
 * Starts phone number verification without a phone number, passing a multi-factor
 * session and hint to the verification options instead.
 * On failure the error is posted as an error state and logged.
 *
 * @param viewModel provides the auth instance, the verification callbacks and the state.
 * @param activity the activity used for the verification.
 * @param callbacks the multi-factor session.
 * @param scope the multi-factor hint.
 */
internal class StartPhoneVerificationResend(
    private val viewModel: PhoneAuthHelper,
    private val activity: Activity,
    private val callbacks: UserSession,
    private val scope: LocationHost,
) {
    /**
     * No phone number is set here; the multi-factor session and the hint passed as scope are both
     * required for a resend.
     */
    suspend operator fun invoke() {
        try {
            val options = PhoneAuthOptions.newBuilder(viewModel.getAuth())
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setMultiFactorSession(callbacks)
                .setCallbacks(viewModel.callbacks)
                .setMultiFactorHint(scope)
                .build()
            // The outcome arrives through viewModel.callbacks, not as a return value; the
            // 60-second timeout limits automatic code retrieval.
            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch (e: AuthException) {
            // A null message becomes an empty string, and the error state is posted before the
            // exception is logged.
            viewModel.state.value = viewModel.getErrorState(e.message.orEmpty())
            Logger2.log(e)
        }
    }
}
