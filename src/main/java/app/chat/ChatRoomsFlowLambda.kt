package app.chat

import com.google.firebase.firestore.FieldPath
import app.firestore.flow.querySnapshots
import flow.FlowCollector
import flow.ListFlow
import flow.TransformFlow
import flow.emitAll

internal class ChatRoomsFlowLambda(
    private val repository: ChatRoomRepository,
    private val uid: String
): suspend (FlowCollector<List<ChatRoom>>, List<ChatRoom>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<List<ChatRoom>>, rooms: List<ChatRoom>) {
        // Cached rooms are emitted as a single list; otherwise the rooms are loaded from Firestore
        val flow = if (rooms.isNotEmpty()) {
            Logger2.debug("From Cache: ChatRooms: ${rooms.size}")
            ListFlow(rooms)
        } else {
            // An empty cache list is treated as no cache. Only rooms whose users array contains
            // this uid are queried.
            val query = repository
                .chatRoomsCollection
                .whereArrayContains(FieldPath.of("users"), uid)

            // Each query snapshot is mapped to rooms, then handed to ChatRoomsSyncLambda before
            // reaching the collector.
            TransformFlow(
                ChatRoomsMappingFlow(querySnapshots(query)),
                ChatRoomsSyncLambda(repository)
            )
        }

        collector.emitAll(flow)
    }
}
