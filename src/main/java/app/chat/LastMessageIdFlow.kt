package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the "lastMessageId" field of each document, or an empty string when it is missing.
class LastMessageIdFlow(val upstream: Flow<DocumentSnapshot>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<String>) : FlowCollector<DocumentSnapshot> {
        // A missing field and a stored empty string both reach downstream as "".
        override suspend fun emit(value: DocumentSnapshot) = collector.emit(value.getString("lastMessageId") ?: "")
    }
}
