// Stand-in written for this project, not the real Firebase Auth SDK: a plain sign-in service
// with its accounts in memory (one per process; resetStandIn() empties it). Answers are Tasks
// completed on the main looper. Mails the real service would send are kept in sentEmails.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import standin.StandInTasks

/**
 * Keeps accounts, sessions, action codes and sent mails in memory on one shared instance. Sign-in
 * calls find users by case-insensitive email or by phone, and set currentUser through signedIn.
 * Each listener is then told in its own task. A user with enrolled factors who signs in by
 * password or Google gets a multi-factor exception instead of a session. Nothing is persisted,
 * unlike the public SDK, which keeps the session across restarts.
 */
class FirebaseAuth private constructor() {

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    /** A mail the real service would have sent: [code] is the action code of its link. */
    data class SentEmail(val email: String, val kind: String, val code: String)

    internal val users = LinkedHashMap<String, FirebaseUser>()
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()
    internal val actionCodes = HashMap<String, FirebaseUser>()
    val sentEmails: MutableList<SentEmail> = CopyOnWriteArrayList()
    val firebaseAuthSettings = FirebaseAuthSettings()

    var currentUser: FirebaseUser? = null
        private set

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners.add(listener)
        StandInTasks.run { listener.onAuthStateChanged(this) }
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners.remove(listener)
    }

    /**
     * Only a duplicate email fails here, unlike the public SDK, which also rejects badly formatted
     * emails and passwords under six characters.
     */
    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> = StandInTasks.call {
        if (userByEmail(email) != null) {
            throw FirebaseAuthUserCollisionException("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        }
        val user = FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").take(28), email, password)
        users[user.uid] = user
        signedIn(user, isNewUser = true, providerId = "password")
    }

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> = StandInTasks.call {
        val user = userByEmail(email) ?: throw FirebaseAuthInvalidUserException(
            "ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        if (user.password != password) {
            throw FirebaseAuthInvalidCredentialsException(
                "ERROR_WRONG_PASSWORD",
                "The password is invalid or the user does not have a password."
            )
        }
        signInOrChallenge(user, isNewUser = false, providerId = "password")
    }

    /** Google credentials make or find the account of the token's email; phone ones of the phone. */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> = StandInTasks.call {
        when (credential) {
            is GoogleAuthCredential -> {
                val email = GoogleAuthProvider.emailOfIdToken(credential.idToken) ?: throw FirebaseAuthInvalidCredentialsException(
                    "ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired."
                )
                val known = userByEmail(email)
                val user = known ?: FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").take(28), email, null)
                    .also { it.emailVerifiedOnServer = true; it.isEmailVerified = true; users[it.uid] = it }
                signInOrChallenge(user, isNewUser = known == null, providerId = GoogleAuthProvider.PROVIDER_ID)
            }
            is PhoneAuthCredential -> {
                val phone = credential.verifiedPhoneNumber()
                val known = users.values.firstOrNull { it.phoneNumber == phone }
                val user = known ?: FirebaseUser(this, UUID.randomUUID().toString().replace("-", "").take(28), null, null)
                    .also { it.phoneNumber = phone; users[it.uid] = it }
                signedIn(user, isNewUser = known == null, providerId = PhoneAuthProvider.PROVIDER_ID)
            }
            else -> throw FirebaseAuthInvalidCredentialsException("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed or has expired.")
        }
    }

    fun sendPasswordResetEmail(email: String): Task<Void> = StandInTasks.run {
        val user = userByEmail(email) ?: throw FirebaseAuthInvalidUserException(
            "ERROR_USER_NOT_FOUND",
            "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        sendEmail(user, "PASSWORD_RESET")
    }

    /** Follows the link of a sent verification mail: the account's email becomes verified. */
    fun applyActionCode(code: String): Task<Void> = StandInTasks.run {
        val user = actionCodes.remove(code) ?: throw FirebaseAuthActionCodeException(
            "ERROR_INVALID_ACTION_CODE", "The action code is invalid. This can happen if the code is malformed, expired, or has already been used."
        )
        user.emailVerifiedOnServer = true
    }

    fun signOut() {
        currentUser = null
        notifyListeners()
    }

    internal fun sendEmail(user: FirebaseUser, kind: String) {
        val code = UUID.randomUUID().toString()
        if (kind == "VERIFY_EMAIL") actionCodes[code] = user
        sentEmails.add(SentEmail(user.email.orEmpty(), kind, code))
    }

    private fun userByEmail(email: String): FirebaseUser? = users.values.firstOrNull { it.email.equals(email, ignoreCase = true) }

    /** A user with an enrolled second factor gets the challenge instead of a session. */
    private fun signInOrChallenge(user: FirebaseUser, isNewUser: Boolean, providerId: String): AuthResult {
        if (user.factors.isNotEmpty()) {
            throw FirebaseAuthMultiFactorException(
                "ERROR_MULTI_FACTOR_AUTH_REQUIRED",
                "Please complete a second factor challenge to finish signing into this account.",
                MultiFactorResolver(user.uid, MultiFactorSession(), isNewUser, providerId)
            )
        }
        return signedIn(user, isNewUser, providerId)
    }

    internal fun signedIn(user: FirebaseUser, isNewUser: Boolean, providerId: String): AuthResult {
        currentUser = user
        notifyListeners()
        return AuthResultImpl(user.uid, isNewUser, providerId)
    }

    private fun notifyListeners() {
        listeners.forEach { listener -> StandInTasks.run { listener.onAuthStateChanged(this) } }
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        /**
         * The app argument is ignored, so every app gets the same instance, unlike the public SDK,
         * which keeps one per FirebaseApp.
         */
        @JvmStatic
        fun getInstance(app: FirebaseApp): FirebaseAuth = instance

        /** Stand-in only: forgets every account, session and sent message (for tests); listeners stay. */
        @JvmStatic
        fun resetStandIn() {
            instance.users.clear()
            instance.actionCodes.clear()
            instance.sentEmails.clear()
            instance.currentUser = null
            PhoneAuthProvider.sentCodes.clear()
            PhoneAuthProvider.verifications.clear()
        }
    }
}

class FirebaseAuthSettings internal constructor() {
    var appVerificationDisabledForTesting = false
        private set

    fun setAppVerificationDisabledForTesting(disabled: Boolean) {
        appVerificationDisabledForTesting = disabled
    }
}
