/*
 * Maps a flow of document snapshots to a Boolean flow of the notifications eventsEnabled flag,
 * delegating each snapshot to EventsEnabledCollector.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EventsEnabledFlow(upstream: Flow<DocumentSnapshot>) : Flow<Boolean> {

    private val upstream = upstream

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(EventsEnabledCollector(collector))
    }
}
