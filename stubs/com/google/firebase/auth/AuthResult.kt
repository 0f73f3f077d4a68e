// Stand-in written for this project, not the real Firebase Auth SDK: the answer of a sign-in.
// Parcelable as the real one (it travels in an Intent); it carries the uid and finds the user
// again in the in-memory FirebaseAuth stand-in.
package com.google.firebase.auth

import android.os.Parcel
import android.os.Parcelable

interface AuthResult : Parcelable {
    val user: FirebaseUser?
    val additionalUserInfo: AdditionalUserInfo?
}

/** The stand-in's AuthResult: written to a parcel as its uid (the user is found again on reading). */
internal class AuthResultImpl(val uid: String, val isNewUser: Boolean, val providerId: String) : AuthResult {
    override val user: FirebaseUser? get() = FirebaseAuth.getInstance().users[uid]
    override val additionalUserInfo: AdditionalUserInfo get() = AdditionalUserInfo(isNewUser, providerId)
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(uid)
        dest.writeInt(if (isNewUser) 1 else 0)
        dest.writeString(providerId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AuthResultImpl> {
            override fun createFromParcel(p: Parcel) = AuthResultImpl(p.readString()!!, p.readInt() == 1, p.readString()!!)
            override fun newArray(size: Int): Array<AuthResultImpl?> = arrayOfNulls(size)
        }
    }
}

class AdditionalUserInfo internal constructor(val isNewUser: Boolean, val providerId: String?)
