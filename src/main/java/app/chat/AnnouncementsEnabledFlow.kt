/*
 * Converts a flow of Firestore snapshots into a flow of Booleans, collecting upstream through a
 * wrapper that emits one flag per snapshot.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits the "announcementsEnabled" flag of each document's "notifications" map, or false when it is not a Boolean.
 */
class AnnouncementsEnabledFlow(private val upstream: Flow<DocumentData>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AnnouncementsEnabledCollector(collector))
    }

    private class AnnouncementsEnabledCollector(private val collector: FlowCollector<Boolean>) :
        FlowCollector<DocumentData> {
        override suspend fun emit(value: DocumentData) {
            // Precondition: "notifications" must be a map; if it is absent or of another type,
            // this cast throws and ends collection.
            val notifications: Map<*, *> =
                value.get("notifications") as Map<*, *>
            // A missing key, or a non-Boolean such as the string "true", yields false.
            val announcementsEnabled: Boolean =
                notifications["announcementsEnabled"] as? Boolean ?: false
            collector.emit(announcementsEnabled)
        }
    }
}
