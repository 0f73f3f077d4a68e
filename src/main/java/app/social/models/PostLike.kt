/*
 * Holds a post id, a user id and a creation date. It writes them to an Android Parcel and reads
 * them back through CREATOR in one order: two strings, then the Date as a Serializable.
 */
package app.social.models

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp

data class PostLike(
    val postId: String = "",
    val uid: String = "",
    @field:ServerTimestamp val createdAt: Date = Date()
) : StableMarker(), Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(postId)
        parcel.writeString(uid)
        parcel.writeSerializable(createdAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PostLike> {
        /**
         * Each readString()!! throws if its slot holds null; writeToParcel only writes the
         * non-null fields.
         */
        override fun createFromParcel(parcel: Parcel): PostLike = PostLike(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readSerializable() as Date
        )
        override fun newArray(size: Int): Array<PostLike?> = arrayOfNulls(size)
    }
}
