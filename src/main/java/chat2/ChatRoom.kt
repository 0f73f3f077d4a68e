/*
 * Describes a chat room by its members and its latest message, and writes itself to an Android
 * Parcel; the CREATOR below reads the fields back in the same order to rebuild it.
 */
package chat2

import android.os.Parcel
import android.os.Parcelable
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import java.util.Date

data class ChatRoom(
    val id: String = "",
    val users: List<String> = listOf(),

    val lastMessage: String = "",
    val lastMessageFrom: String = "",
    val lastMessageId: String = "",
    @Timestamped val lastMessageAt: Date? = null,
) : StableMarker(), Parcelable {

    override fun writeToParcel(out: Parcel, i: Int) = out.run {
        writeString(id)
        writeStringList(users)
        writeString(lastMessage)
        writeString(lastMessageFrom)
        writeString(lastMessageId)
        // lastMessageAt goes through Java serialization, which also carries a null value.
        writeSerializable(lastMessageAt)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<ChatRoom> {
            // Reads follow the write order in writeToParcel exactly; changing one side alone
            // shifts every later field.
            override fun createFromParcel(parcel: Parcel) = ChatRoom(
                parcel.readString()!!,
                parcel.createStringArrayList()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readSerializable() as Date?,
            )

            override fun newArray(size: Int) = arrayOfNulls<ChatRoom>(size)
        }
    }
}
