/*
 * Turns each user document into the newMessagesEnabled setting nested under the notifications map.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotificationsFlow(
    private val upstream: Flow<DocumentData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NotificationsCollector(collector))
    }

    // Reads notifications.newMessagesEnabled, false when it isn't a Boolean
    class NotificationsCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // The notifications field must be a map, and a missing or differently typed value
            // makes this cast throw.
            val notificationsMap = value["notifications"] as Map<*, *>
            // A missing key or a non-Boolean value reads as false.
            val result = notificationsMap["newMessagesEnabled"] as? Boolean ?: false
            collector.emit(result)
        }
    }
}
