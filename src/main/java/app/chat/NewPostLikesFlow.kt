/*
 * Maps each Firestore document from the source flow to its notifications.newPostLikesEnabled flag,
 * emitting one Boolean per snapshot through a wrapping collector.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewPostLikesFlow(
    private val source: Flow<DocumentSnapshot>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NewPostLikesCollector(collector))
    }

    private class NewPostLikesCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<DocumentSnapshot> {

        override suspend fun emit(value: DocumentSnapshot) {
            val notificationsMap = value.get("notifications") as Map<*, *>
            // A missing or non-Boolean flag emits false, while a missing notifications map fails
            // the cast above instead.
            val newPostLikesEnabled = notificationsMap["newPostLikesEnabled"] as? Boolean ?: false
            collector.emit(newPostLikesEnabled)
        }
    }
}
