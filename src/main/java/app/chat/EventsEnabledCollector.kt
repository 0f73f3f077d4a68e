package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.FlowCollector

class EventsEnabledCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DocumentSnapshot> {

    override suspend fun emit(value: DocumentSnapshot) {
        // A missing or non-Boolean eventsEnabled yields false; a missing notifications map throws
        // instead.
        val isEnabled = ((value.get("notifications") as Map<*, *>)["eventsEnabled"] as? Boolean) ?: false
        collector.emit(isEnabled)
    }
}
