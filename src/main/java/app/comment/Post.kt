/*
 * Defines a post record that Firestore can map and Android can parcel. Every constructor parameter
 * has a default, so Kotlin generates a no-argument constructor for Firestore to use, and the
 * import alias puts Firestore's server timestamp annotation on the createdAt field. writeToParcel
 * writes the fields in a fixed order, and PostParcelCreator reads them back in that same order.
 */
package app.comment

import android.os.Parcel
import android.os.Parcelable
import app.core.StableMarker
import app.model.MessageKind
import java.util.Date
import com.google.firebase.firestore.ServerTimestamp as Timestamped

data class Post(
    val id: String = "",
    val creatorId: String = "",
    val content: String = "",
    val type: String = MessageKind.VoiceKind.type,
    val recordingLength: Int = 0,
    val amplitude: List<Int> = emptyList(),
    val likeCount: Int = 0,
    val emojiCount: Int = 0,
    @field:Timestamped val createdAt: Date = Date(),
    val categoryTags: List<Int> = emptyList(),
    val weeklyEvent: Boolean = false
) : StableMarker(), Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(id)
            writeString(creatorId)
            writeString(content)
            writeString(type)
            writeInt(recordingLength)
            // Each list is written as its size followed by its elements, so [3, 7] becomes 2, 3,
            // 7; the reader needs the count first to know how many ints follow.
            writeInt(amplitude.size)
            for (item in amplitude) {
                writeInt(item)
            }
            writeInt(likeCount)
            writeInt(emojiCount)
            // The Date goes through Java serialization and is cast back to Date when it is read.
            writeSerializable(createdAt)
            writeInt(categoryTags.size)
            for (tag in categoryTags) {
                writeInt(tag)
            }
            // The Boolean is stored as an int, and the reader treats any nonzero value as true.
            writeInt(if (weeklyEvent) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Post> = PostParcelCreator()
    }

    class PostParcelCreator : Parcelable.Creator<Post> {
        /**
         * Arguments are read in exactly the order writeToParcel wrote them, so reordering either
         * side shifts every later value; the !! calls rely on the four strings having been written
         * from non-null fields.
         */
        override fun createFromParcel(parcel: Parcel) = Post(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            run {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            },
            parcel.readInt(),
            parcel.readInt(),
            parcel.readSerializable() as Date,
            run {
                val size = parcel.readInt()
                ArrayList<Int>(size).apply {
                    repeat(size) { add(parcel.readInt()) }
                }
            },
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<Post>(size)
    }
}
