/*
 * Holds an id and a creation date for Firestore mapping and Android parceling. The parcel carries
 * the id string first, then the Date as a Serializable, and createFromParcel reads them in that
 * order.
 */
package app.social.models

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

/**
 * Defaults on both fields give Firestore a no-argument constructor.
 */
data class ProfileLike(
    val id: String = "",
    @field:ServerTimestamp val createdAt: Date = Date()
) : StableMarker(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProfileLike> {
        override fun createFromParcel(parcel: Parcel): ProfileLike = ProfileLike(
            parcel.readString()!!,
            parcel.readSerializable() as Date
        )
        override fun newArray(size: Int): Array<ProfileLike?> = arrayOfNulls(size)
    }
}
