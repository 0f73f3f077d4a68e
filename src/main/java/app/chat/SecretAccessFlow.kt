/*
 * Reads the secretAccessRequestsEnabled flag from the notifications map of each Firestore document
 * snapshot and emits it as a Boolean, one value per snapshot.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecretAccessFlow(
    private val upstream: Flow<DocumentSnapshot>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SecretAccessReader(collector))
    }

    private inner class SecretAccessReader(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<DocumentSnapshot> {

        override suspend fun emit(value: DocumentSnapshot) {
            val notifications = value["notifications"] as Map<*, *>
            // A missing key or a value that is not a Boolean becomes false.
            val enabled = notifications["secretAccessRequestsEnabled"] as? Boolean ?: false
            downstream.emit(enabled)
        }
    }
}
