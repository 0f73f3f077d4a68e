/*
 * Turns a flow of Firestore query snapshots into a flow of ProfileLike lists. collect wraps the
 * downstream collector in ChatRoomListMapper, which converts each snapshot as it arrives.
 */
package app.chat

import app.social.models.ProfileLike
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ChatRoomListFlow(private val source: Flow<QuerySnapshot>) : Flow<List<ProfileLike>> {
    override suspend fun collect(collector: FlowCollector<List<ProfileLike>>) {
        source.collect(ChatRoomListMapper(collector))
    }

    class ChatRoomListMapper(private val collector: FlowCollector<List<ProfileLike>>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // toObjects converts every document in the snapshot, so an empty snapshot still emits
            // an empty list.
            val profileList = value.toObjects(ProfileLike::class.java)
            collector.emit(profileList)
        }
    }
}
