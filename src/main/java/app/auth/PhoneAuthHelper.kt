/*
 * Sends phone verification codes through Firebase and then uses the code either to enroll a phone
 * second factor or to finish a sign-in that needs one. Every send goes through a shared callbacks
 * object, and progress is published in the state flow. A send sets state to Failed, then
 * onCodeSent stores the verification id and resend token and sets Verified, while a failure sets
 * Expired or Idle. The two OTP methods rely on the verification id from the latest onCodeSent, so
 * they must run after a code was sent.
 */
package app.auth

import android.app.Activity
import app.otp.OtpState
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.MultiFactorResolver
import com.google.firebase.auth.MultiFactorSession
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneMultiFactorGenerator
import com.google.firebase.auth.PhoneMultiFactorInfo
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.Logger2
import android.content.pm.ApplicationInfo

class PhoneAuthHelper(private val firebaseAuth: FirebaseAuth) {

    /**
     * Returns the same FirebaseAuth instance given to the constructor.
     */
    fun getAuth(): FirebaseAuth = firebaseAuth

    /**
     * The state for a failed request: Expired when Firebase asks for a recent sign-in, else Idle.
     */
    fun getErrorState(message: String): OtpState<Boolean> =
        if (message.contains("requires recent authentication")) OtpState.Expired else OtpState.Idle

    /**
     * Each line builds a helper bound to this instance and invokes it at once, suspending until
     * that call returns.
     */
    suspend fun emitSentState() = EmitSentState(this)()
    suspend fun emitErrorState() = EmitErrorState(this)()
    suspend fun emitIdleState() = EmitIdleState(this)()
    suspend fun emitCancelledState() = EmitCancelledState(this)()


    /**
     * Holds the id from the latest onCodeSent, which both OTP methods pair with the entered code.
     */
    var verificationId: String = ""
    /**
     * Set only by onCodeSent; null until a first code was sent, so the first request goes out
     * without a resend token.
     */
    var mResendToken: PhoneAuthProvider.ForceResendingToken? = null
    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others that send, resend or
     * react to callbacks.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Starts Blocked and is set to Failed when each request starts. The callbacks then move it to
     * Verified, Expired or Idle.
     */
    val state = MutableStateFlow<OtpState<Boolean>>(OtpState.Blocked)

    fun verifyPhoneNumber(
        mobile: String,
        useVerifier: Boolean,
        activity: Activity,
        multiFactorSession: MultiFactorSession
    ) {
        // In debuggable builds this turns off app verification on the firebaseAuth settings
        // object, not on a single request.
        if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            firebaseAuth.firebaseAuthSettings.setAppVerificationDisabledForTesting(true)
        }
        // Both branches send the number with the session and any stored resend token. The false
        // branch uses startVerification, which also catches non-Firebase exceptions.
        if (useVerifier) {
            scope.launch {
                try {
                    state.value = OtpState.Failed
                    // The token is added only after an earlier onCodeSent. On a first call
                    // mResendToken is null and no token is set. Once onCodeSent stores one, the
                    // next call adds setForceResendingToken.
                    PhoneAuthProvider.verifyPhoneNumber(
                        PhoneAuthOptions.newBuilder(firebaseAuth)
                            .setPhoneNumber(mobile)
                            .setTimeout(60L, TimeUnit.SECONDS)
                            .setActivity(activity)
                            .setMultiFactorSession(multiFactorSession)
                            .setCallbacks(callbacks)
                            .apply { mResendToken?.let { setForceResendingToken(it) } }
                            .build()
                    )
                } catch (ex: FirebaseException) {
                    val exception = ex.message.orEmpty()
                    // This is the same rule as getErrorState. A message containing "requires
                    // recent authentication" gives Expired, and any other message, including none,
                    // gives Idle.
                    state.value = if (exception.contains("requires recent authentication")) {
                        OtpState.Expired
                    } else {
                        OtpState.Idle
                    }
                    Logger2.error(ex)
                }
            }
        } else {
            scope.launch {
                startVerification(mobile, activity, multiFactorSession)
            }
        }
    }

    fun sendOtpForSignIn(
        useResolver: Boolean,
        activity: Activity,
        multiFactorSession: MultiFactorSession,
        multiFactorResolver: MultiFactorResolver? = null
    ) {
        if (activity.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            firebaseAuth.firebaseAuthSettings.setAppVerificationDisabledForTesting(true)
        }
        // Takes the first hint that is a PhoneMultiFactorInfo. If the resolver is null or has no
        // phone hint, this is null and the method returns without sending or changing state.
        val phoneMultiFactorInfo =
            multiFactorResolver?.hints?.find { it is PhoneMultiFactorInfo } as? PhoneMultiFactorInfo
        phoneMultiFactorInfo?.let {
            if (useResolver) {
                scope.launch {
                    try {
                        state.value = OtpState.Failed
                        // No phone number is set here, because the multi-factor hint identifies
                        // the enrolled number.
                        PhoneAuthProvider.verifyPhoneNumber(
                            PhoneAuthOptions.newBuilder(firebaseAuth)
                                .setTimeout(60L, TimeUnit.SECONDS)
                                .setActivity(activity)
                                .setCallbacks(callbacks)
                                .setMultiFactorSession(multiFactorSession)
                                .apply { mResendToken?.let { setForceResendingToken(it) } }
                                .setMultiFactorHint(phoneMultiFactorInfo)
                                .build()
                        )
                    } catch (ex: FirebaseException) {
                        val exception = ex.message.orEmpty()
                        state.value = if (exception.contains("requires recent authentication")) {
                            OtpState.Expired
                        } else {
                            OtpState.Idle
                        }
                        Logger2.error(ex)
                    }
                }
            } else {
                scope.launch {
                    // The hint is non-null at this point, so resendVerification always adds it.
                    resendVerification(activity, multiFactorSession, phoneMultiFactorInfo)
                }
            }
        }
    }

    /**
     * One object serves every request, so results from any send update the same verificationId,
     * mResendToken and state.
     */
    val callbacks =
        object : PhoneAuthProvider.OnVerificationStateChangedCallbacks() {

            // Automatic completion is only logged. The credential is not used and state does not
            // change, so the flow still waits for a typed code.
            override fun onVerificationCompleted(authCredential: PhoneAuthCredential) {

                Logger2.info("SloLogin: onVerificationCompleted")
            }

            override fun onVerificationFailed(e: FirebaseException) {
                // The state write is launched on scope instead of being made directly in the
                // callback.
                scope.launch {
                    val exception = e.message.orEmpty()
                    state.value = if (exception.contains("requires recent authentication")) {
                        OtpState.Expired
                    } else {
                        OtpState.Idle
                    }
                    Logger2.error(e)
                }
            }

            override fun onCodeSent(
                verificationId: String,
                forceResendingToken: PhoneAuthProvider.ForceResendingToken
            ) {
                // The token and id are written before state becomes Verified, in the same
                // coroutine, so code that reacts to Verified can read verificationId.
                scope.launch {
                    mResendToken = forceResendingToken
                    this@PhoneAuthHelper.verificationId = verificationId
                    state.value = OtpState.Verified
                }
            }
        }

    /**
     * Does the same send as the inline branch of verifyPhoneNumber, with the token applied before
     * the callbacks are set.
     */
    private suspend fun startVerification(
        mobile: String,
        activity: Activity,
        multiFactorSession: MultiFactorSession
    ) {
        try {
            state.value = OtpState.Failed
            val options = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setPhoneNumber(mobile)
                .setTimeout(60L, TimeUnit.SECONDS)
                .setActivity(activity)
                .setMultiFactorSession(multiFactorSession)
                .apply { mResendToken?.let { setForceResendingToken(it) } }
                .setCallbacks(callbacks)
                .build()
            PhoneAuthProvider.verifyPhoneNumber(options)
        } catch (ex: Exception) {
            // Catches Exception, not only FirebaseException, so any failure to send ends here as
            // Idle.
            val exception = ex.message.orEmpty()
            state.value = if (exception.contains("requires recent authentication")) {
                OtpState.Expired
            } else {
                OtpState.Idle
            }
            Logger2.error(ex)
        }
    }

    /**
     * Resends without a phone number, using the session, any stored token and an optional hint.
     */
    private suspend fun resendVerification(
        activity: Activity,
        multiFactorSession: MultiFactorSession,
        phoneMultiFactorInfo: PhoneMultiFactorInfo? = null
    ) {
        try {
            state.value = OtpState.Failed
            val builder = PhoneAuthOptions.newBuilder(firebaseAuth)
                .setTimeout(60L, TimeUnit.SECONDS)
                .apply { mResendToken?.let { setForceResendingToken(it) } }
                .setActivity(activity)
                .setCallbacks(callbacks)
                .setMultiFactorSession(multiFactorSession)
            // With no hint, the options carry only the session and token.
            phoneMultiFactorInfo?.let { builder.setMultiFactorHint(it) }
            PhoneAuthProvider.verifyPhoneNumber(builder.build())
        } catch (ex: Exception) {
            val exception = ex.message.orEmpty()
            state.value = if (exception.contains("requires recent authentication")) {
                OtpState.Expired
            } else {
                OtpState.Idle
            }
            Logger2.error(ex)
        }
    }

    /**
     * Enrolls the code as a second factor for the current user. With no signed-in user nothing
     * happens. The enrollment listeners move the state on (Dismissed on success, Cancelled on
     * failure).
     */
    suspend fun signInWithOtp(otpCode: String) {
        try {
            // Pairs the stored verificationId with the entered code, then wraps it as a
            // second-factor assertion.
            val credential = PhoneAuthProvider.getCredential(verificationId, otpCode)
            val phoneCredential = PhoneMultiFactorGenerator.getAssertion(credential)
            // The user is read from FirebaseAuth.getInstance(), not from the firebaseAuth field.
            val user: com.google.firebase.auth.FirebaseUser? =
                com.google.firebase.auth.FirebaseAuth.getInstance().currentUser
            // If there is no current user, task is null, no listeners are attached and state stays
            // as it was.
            val task: Task<Void>? = user?.multiFactor?.enroll(phoneCredential)
            task?.let {
                it.addOnSuccessListener(EnrollmentSuccessListener(this))
                it.addOnFailureListener(EnrollmentFailureListener(this))
            }
        } catch (ex: FirebaseException) {
            // Only FirebaseException becomes Cancelled here. Any other exception reaches the
            // caller.
            state.value = OtpState.Cancelled
            Logger2.error(ex)
        }
    }

    /**
     * Completes a sign-in that requires a second factor. A null resolver leaves state unchanged.
     * The second-factor listeners move the state on (Hidden on success, Loading on failure).
     */
    suspend fun verifyOtpAndSignIn(otpCode: String, multiFactorResolver: MultiFactorResolver? = null) {
        try {
            // Uses the same verificationId and code pairing as signInWithOtp.
            val credential = PhoneAuthProvider.getCredential(verificationId, otpCode)
            val phoneCredential = PhoneMultiFactorGenerator.getAssertion(credential)
            val multiFactorSignInTask: Task<AuthResult>? =
                multiFactorResolver?.resolveSignIn(phoneCredential)
            // The safe calls attach both listeners only when resolveSignIn returned a task.
            multiFactorSignInTask?.addOnSuccessListener(SecondFactorSuccessListener(this))
                ?.addOnFailureListener(SecondFactorFailureListener(this))
        } catch (ex: FirebaseException) {
            // As in signInWithOtp, only FirebaseException is caught and turned into Cancelled.
            state.value = OtpState.Cancelled
            Logger2.error(ex)
        }
    }
}
