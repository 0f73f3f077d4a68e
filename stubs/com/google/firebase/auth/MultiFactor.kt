// Stand-in written for this project, not the real Firebase Auth SDK: second factors (phone) of
// the FirebaseAuth stand-in's accounts: enrolment, the sign-in challenge and its resolver.
package com.google.firebase.auth

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.tasks.Task
import java.util.UUID
import standin.StandInTasks

class MultiFactor internal constructor(private val user: FirebaseUser) {

    /**
     * Every read makes a new random session without reaching any service, and neither enroll nor
     * resolveSignIn checks it, so any session works here. The real SDK gets the session for the
     * signed-in user, and the service checks it.
     */
    val session: Task<MultiFactorSession> get() = StandInTasks.call { MultiFactorSession() }

    val enrolledFactors: List<MultiFactorInfo> get() = user.factors.toList()

    /** The assertion's code must be the one sent for its verification id. */
    fun enroll(assertion: MultiFactorAssertion, displayName: String? = null): Task<Void> = StandInTasks.run {
        val phone = (assertion as PhoneMultiFactorAssertion).credential.verifiedPhoneNumber()
        // Enrolling a phone that is already enrolled replaces that factor here. The real service
        // refuses a second factor that is already enrolled.
        user.factors.removeAll { it is PhoneMultiFactorInfo && it.phoneNumber == phone }
        user.factors.add(PhoneMultiFactorInfo(UUID.randomUUID().toString(), displayName, System.currentTimeMillis() / 1000, phone))
        user.phoneNumber = phone
    }
}

class MultiFactorSession internal constructor(val id: String = UUID.randomUUID().toString()) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(id)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiFactorSession> {
            override fun createFromParcel(p: Parcel) = MultiFactorSession(p.readString()!!)
            override fun newArray(size: Int): Array<MultiFactorSession?> = arrayOfNulls(size)
        }
    }
}

abstract class MultiFactorInfo internal constructor(
    val uid: String,
    val displayName: String?,
    val enrollmentTimestamp: Long,
) {
    abstract val factorId: String
}

class PhoneMultiFactorInfo internal constructor(uid: String, displayName: String?, enrollmentTimestamp: Long, val phoneNumber: String) :
    MultiFactorInfo(uid, displayName, enrollmentTimestamp) {
    override val factorId: String get() = PhoneMultiFactorGenerator.FACTOR_ID
}

abstract class MultiFactorAssertion internal constructor(val factorId: String)

class PhoneMultiFactorAssertion internal constructor(internal val credential: PhoneAuthCredential) :
    MultiFactorAssertion(PhoneMultiFactorGenerator.FACTOR_ID)

object PhoneMultiFactorGenerator {
    const val FACTOR_ID = "phone"

    @JvmStatic
    fun getAssertion(credential: PhoneAuthCredential): PhoneMultiFactorAssertion = PhoneMultiFactorAssertion(credential)
}

/**
 * Given by FirebaseAuthMultiFactorException. Parcelable as the real one (it travels in an
 * Intent): it carries the user's uid and finds the account again in the FirebaseAuth stand-in.
 */
class MultiFactorResolver internal constructor(
    private val uid: String,
    val session: MultiFactorSession,
    private val isNewUser: Boolean,
    private val providerId: String,
) : Parcelable {

    val firebaseAuth: FirebaseAuth get() = FirebaseAuth.getInstance()

    val hints: List<MultiFactorInfo> get() = firebaseAuth.users[uid]?.factors?.toList().orEmpty()

    /** Signs in when the assertion's code was sent to one of the user's enrolled phones. */
    fun resolveSignIn(assertion: MultiFactorAssertion): Task<AuthResult> = StandInTasks.call {
        val phone = (assertion as PhoneMultiFactorAssertion).credential.verifiedPhoneNumber()
        val user = firebaseAuth.users[uid] ?: throw FirebaseAuthInvalidUserException(
            "ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier. The user may have been deleted."
        )
        if (user.factors.none { it is PhoneMultiFactorInfo && it.phoneNumber == phone }) {
            throw FirebaseAuthInvalidCredentialsException("ERROR_MULTI_FACTOR_INFO_NOT_FOUND", "The user does not have a second factor matching the identifier provided.")
        }
        firebaseAuth.signedIn(user, isNewUser, providerId)
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        session.writeToParcel(dest, flags)
        dest.writeInt(if (isNewUser) 1 else 0)
        dest.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MultiFactorResolver> {
            override fun createFromParcel(p: Parcel) =
                MultiFactorResolver(p.readString()!!, MultiFactorSession.CREATOR.createFromParcel(p), p.readInt() == 1, p.readString()!!)
            override fun newArray(size: Int): Array<MultiFactorResolver?> = arrayOfNulls(size)
        }
    }
}
