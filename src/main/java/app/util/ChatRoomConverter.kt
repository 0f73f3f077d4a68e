package app.util

import app.data.Chat
import chat2.ChatRoom

/**
 * Turns a chat room into its cached proto form; lastMessageAt is stored as epoch milliseconds, 0 when unset.
 */
object ChatRoomConverter {
    fun toChat(chatRoom: ChatRoom): Chat =
        Chat.newBuilder()
            .setId(chatRoom.id)
            .addAllUsers(chatRoom.users)
            .setLastMessage(chatRoom.lastMessage)
            .setLastMessageFrom(chatRoom.lastMessageFrom)
            .setLastMessageId(chatRoom.lastMessageId)
            .setLastMessageAt(chatRoom.lastMessageAt?.time ?: 0L)
            .build()
}
