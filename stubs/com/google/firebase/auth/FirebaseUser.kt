// Stand-in written for this project, not the real Firebase Auth SDK: an account of the in-memory
// FirebaseAuth stand-in. isEmailVerified changes only on reload(), as with the real service.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import standin.StandInTasks

class FirebaseUser internal constructor(
    private val auth: FirebaseAuth,
    val uid: String,
    val email: String?,
    internal var password: String?,
) {
    var phoneNumber: String? = null
        internal set
    var isEmailVerified: Boolean = false
        internal set
    internal var emailVerifiedOnServer = false
    internal val factors = mutableListOf<MultiFactorInfo>()

    val multiFactor: MultiFactor = MultiFactor(this)

    fun reload(): Task<Void> = StandInTasks.run {
        if (auth.users[uid] == null) {
            throw FirebaseAuthInvalidUserException("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted.")
        }
        isEmailVerified = emailVerifiedOnServer
    }

    fun sendEmailVerification(): Task<Void> = StandInTasks.run { auth.sendEmail(this, "VERIFY_EMAIL") }
}
