/*
 * Reads the newCommentsEnabled flag from each Firestore document snapshot's notifications map and
 * emits it as a Boolean.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewCommentsEnabledFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(NewCommentsEnabledCollector(collector))
    }

    private class NewCommentsEnabledCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {
            // The notifications field must hold a map; if it is missing or of another type this
            // cast throws.
            val notificationsMap = value["notifications"] as Map<*, *>
            // A missing or non-Boolean entry becomes false.
            val it = notificationsMap["newCommentsEnabled"] as? Boolean ?: false
            collector.emit(it)

        }
    }
}
