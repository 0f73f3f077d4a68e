package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector

class EventsEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DocumentSnapshot> {

    override suspend fun emit(value: DocumentSnapshot) {
        // A missing or non-Boolean eventsEnabled yields false; a missing notifications map yields
        // false too.
        val isEnabled = ((value.get("notifications") as? Map<*, *>)?.get("eventsEnabled") as? Boolean) ?: false
        collector.emit(isEnabled)
    }
}
