/*
 * Converts each ChatRoomEntry from the upstream flow into a list of ChatRoom values and re-emits
 * it, one list per entry and in the entry's order.
 */
package app.chat

import app.data.ChatRoomEntry
import chat2.ChatRoom
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.util.Date

class ChatRoomsFlow(private val upstream: Flow<ChatRoomEntry>) : Flow<List<ChatRoom>> {
    override suspend fun collect(collector: FlowCollector<List<ChatRoom>>) {
        upstream.collect(ChatRoomsCollector(collector))
    }
    class ChatRoomsCollector(private val collector: FlowCollector<List<ChatRoom>>) : FlowCollector<ChatRoomEntry> {
        override suspend fun emit(value: ChatRoomEntry) {
            // An entry with no chat rooms emits an empty list. lastMessageAt goes through
            // Date(Long), so it is read as epoch milliseconds; for example, 1000 becomes one
            // second past the epoch.
            val converted: List<ChatRoom> = value.chatRoomsList.map {
                ChatRoom(
                    id = it.id,
                    users = it.usersList,
                    lastMessage = it.lastMessage,
                    lastMessageFrom = it.lastMessageFrom,
                    lastMessageId = it.lastMessageId,
                    lastMessageAt = Date(it.lastMessageAt)
                )
            }
            collector.emit(converted)
        }
    }
}
