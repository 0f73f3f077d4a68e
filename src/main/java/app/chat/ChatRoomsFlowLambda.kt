/*
 * Supplies the chat-room list for a user. If any cached rooms are given, they are re-emitted as
 * one list. If none are, it streams Firestore query results for rooms whose users array contains
 * the uid.
 */
package app.chat

import com.google.firebase.firestore.FieldPath
import app.firestore.flow.FirestoreFlows.querySnapshots
import chat2.ChatRoom
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import logging.Logger2

internal class ChatRoomsFlowLambda(
    private val repository: ChatRoomRepository,
    private val uid: String
): suspend (FlowCollector<List<ChatRoom>>, List<ChatRoom>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ChatRoom>>, rooms: List<ChatRoom>) {
        // Cached rooms are emitted as a single list; otherwise the rooms are loaded from Firestore
        val flow = if (rooms.isNotEmpty()) {
            Logger2.debug("From Cache: ChatRooms: ${rooms.size}")
            flowOf(rooms)
        } else {
            val query = repository
                .chatRoomsCollection
                .whereArrayContains(FieldPath.of("users"), uid)

            query.querySnapshots()
                .map { it.toObjects(ChatRoom::class.java) }
                .onEach(ChatRoomsSyncLambda(repository))
        }

        // emitAll suspends until the chosen flow completes, so on the Firestore branch this call
        // lasts as long as that flow.
        collector.emitAll(flow)
    }
}
