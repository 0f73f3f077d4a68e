/*
 * Pairs a user with a chat room as one Parcelable value, writing the user and then the room, and
 * reading them back in that same order.
 */
package jp.nornevik.slo.modules.chat.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.core.StableMarker
import chat2.ChatRoom
import app.userstate.UserWithAvatar

@Keep
data class ChatRoomWithUser(
    val user: UserWithAvatar, val chatRoom: ChatRoom
) : StableMarker(), Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ChatRoomWithUser> {
            // The user's creator is fetched by reflection from UserWithAvatar's static CREATOR
            // field; reading must stay user-first to match writeToParcel.
            override fun createFromParcel(parcel: Parcel) = ChatRoomWithUser(@Suppress("UNCHECKED_CAST") (UserWithAvatar::class.java
                .getField("CREATOR").get(null) as Parcelable.Creator<UserWithAvatar>).createFromParcel(
                parcel), ChatRoom.CREATOR.createFromParcel(parcel))
            override fun newArray(size: Int) = arrayOfNulls<ChatRoomWithUser>(size)
        }
    }
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        user.writeToParcel(out, flags)
        chatRoom.writeToParcel(out, flags)
    }
}
