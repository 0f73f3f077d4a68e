// Stand-in written for this project, not the real Firebase Auth SDK: phone verification. No SMS
// is sent: the code is kept in PhoneAuthProvider.sentCodes (by phone number) and lastSentCode,
// where a test can read it, and onCodeSent is called on the main looper.
package com.google.firebase.auth

import android.app.Activity
import com.google.firebase.FirebaseException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.random.Random
import standin.StandInTasks

object PhoneAuthProvider {
    const val PROVIDER_ID = "phone"

    /** Stand-in only: the last code "sent" to each phone number. */
    @JvmStatic
    val sentCodes: MutableMap<String, String> = ConcurrentHashMap()

    /** Stand-in only: the code of the last verification started. */
    @JvmStatic
    @Volatile
    var lastSentCode: String? = null
        private set

    internal val verifications: MutableMap<String, Pair<String, String>> = ConcurrentHashMap()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(exception: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
        open fun onCodeAutoRetrievalTimeOut(verificationId: String) {}
    }

    class ForceResendingToken internal constructor()

    /** Sends to the hint's phone when a multi-factor hint is set, else to the options' number. */
    @JvmStatic
    fun verifyPhoneNumber(options: PhoneAuthOptions) {
        val phone = (options.multiFactorHint as? PhoneMultiFactorInfo)?.phoneNumber ?: options.phoneNumber
        val callbacks = options.callbacks
        /**
         * Only a null or blank number fails here, and any other text gets a code. The real service
         * also rejects a number that is not a valid E.164 number.
         */
        if (phone.isNullOrBlank()) {
            StandInTasks.run {
                callbacks.onVerificationFailed(FirebaseAuthInvalidCredentialsException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."))
            }
            return
        }
        val code = Random.nextInt(0, 1_000_000).toString().padStart(6, '0')
        val verificationId = UUID.randomUUID().toString()
        verifications[verificationId] = phone to code
        sentCodes[phone] = code
        lastSentCode = code
        /**
         * Only onCodeSent is ever called, because the timeout, activity, session and resending
         * token are not read. So onVerificationCompleted and onCodeAutoRetrievalTimeOut never come
         * here, though the real provider calls them on instant verification or when the timeout
         * ends.
         */
        StandInTasks.run { callbacks.onCodeSent(verificationId, ForceResendingToken()) }
    }

    @JvmStatic
    fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode)
}

class PhoneAuthCredential internal constructor(private val verificationId: String, val smsCode: String?) :
    AuthCredential(PhoneAuthProvider.PROVIDER_ID) {

    /** The phone number the code was sent to; fails as the real service does on a wrong code. */
    internal fun verifiedPhoneNumber(): String {
        val (phone, code) = PhoneAuthProvider.verifications[verificationId] ?: throw FirebaseAuthInvalidCredentialsException(
            "ERROR_INVALID_VERIFICATION_ID", "The verification ID used to create the phone auth credential is invalid."
        )
        if (code != smsCode) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_INVALID_VERIFICATION_CODE",
                "The sms verification code used to create the phone auth credential is invalid. Please resend the verification code sms and be sure to use the verification code provided by the user."
            )
        }
        return phone
    }
}

class PhoneAuthOptions private constructor(builder: Builder) {
    val firebaseAuth: FirebaseAuth = builder.auth
    val phoneNumber: String? = builder.phoneNumber
    val timeout: Long = builder.timeoutMillis
    val activity: Activity? = builder.activity
    val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks = checkNotNull(builder.callbacks) { "You must specify callbacks on your PhoneAuthOptions." }
    val multiFactorSession: MultiFactorSession? = builder.session
    val multiFactorHint: MultiFactorInfo? = builder.hint
    val forceResendingToken: PhoneAuthProvider.ForceResendingToken? = builder.token

    class Builder internal constructor(internal val auth: FirebaseAuth) {
        internal var phoneNumber: String? = null
        internal var timeoutMillis = 0L
        internal var activity: Activity? = null
        internal var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null
        internal var session: MultiFactorSession? = null
        internal var hint: MultiFactorInfo? = null
        internal var token: PhoneAuthProvider.ForceResendingToken? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        fun setTimeout(timeout: Long, unit: TimeUnit) = apply { timeoutMillis = unit.toMillis(timeout) }
        fun setActivity(activity: Activity) = apply { this.activity = activity }
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setMultiFactorSession(session: MultiFactorSession) = apply { this.session = session }
        fun setMultiFactorHint(hint: PhoneMultiFactorInfo) = apply { this.hint = hint }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = apply { this.token = token }
        fun build() = PhoneAuthOptions(this)
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth) = Builder(auth)

        @JvmStatic
        fun newBuilder() = Builder(FirebaseAuth.getInstance())
    }
}
