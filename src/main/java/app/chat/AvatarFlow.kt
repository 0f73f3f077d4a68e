package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Emits the "avatar" field of each document, or -1 when it is missing.
class AvatarFlow(val upstream: Flow<DocumentSnapshot>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) = upstream.collect(Collector(collector))
    class Collector(val collector: FlowCollector<Int>) : FlowCollector<DocumentSnapshot> {
        // toInt narrows the returned number, so values outside Int range are not preserved.
        override suspend fun emit(value: DocumentSnapshot) = collector.emit(value.getLong("avatar")?.toInt() ?: -1)
    }
}
