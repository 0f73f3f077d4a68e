/*
 * Maps each upstream document snapshot to its lastMessage string field.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LastMessageFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        return upstream.collect {
            val lastMessage = it.getString("lastMessage")
            // A missing or null lastMessage becomes an empty string, so each snapshot still yields
            // exactly one emission.
            collector.emit(if (lastMessage != null) lastMessage else "")
        }
    }
}
