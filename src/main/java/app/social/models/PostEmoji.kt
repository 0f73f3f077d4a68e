/*
 * Holds a post id, a user id, a type string and a creation date. It can be mapped by Firestore and
 * passed in an Android Parcel, where writeToParcel and CREATOR.createFromParcel must keep the same
 * field order.
 */
package app.social.models

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

/**
 * Because every parameter has a default, Kotlin generates the no-argument constructor that
 * Firestore needs to build objects from documents; type starts as "fire".
 */
data class PostEmoji(
    val postId: String = "",
    val uid: String = "",
    val type: String = "fire",
    @field:ServerTimestamp val createdAt: Date = Date()
) : StableMarker(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeString(uid)
        parcel.writeString(type)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostEmoji> {
        override fun createFromParcel(parcel: Parcel): PostEmoji = PostEmoji(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date
        )
        override fun newArray(size: Int): Array<PostEmoji?> = arrayOfNulls(size)
    }
}
