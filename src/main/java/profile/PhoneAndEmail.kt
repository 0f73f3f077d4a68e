/*
 * Holds a user's phone number and email and passes them through an Android Parcel; CREATOR reads
 * the two strings back in the order writeToParcel writes them.
 */
package profile

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker

data class PhoneAndEmail(
    val phoneNumber: String = "",
    val email: String = "",
) : StableMarker(), Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(phoneNumber)
        writeString(email)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<PhoneAndEmail> {
            // Both fields are non-null strings, so the !! reads hold for parcels this class wrote.
            override fun createFromParcel(parcel: Parcel) = PhoneAndEmail(
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PhoneAndEmail>(size)
        }
    }
}
