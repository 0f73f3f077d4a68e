/*
 * Turns each Firestore document snapshot from the source flow into that document's swipe counter
 * as an Int.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SwipeCounterFlow(private val source: Flow<DocumentSnapshot>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(SwipeCounterMapper(collector))
    }

    class SwipeCounterMapper(private val collector: FlowCollector<Int>) : FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {
            // A missing document, a missing field or a null value gives 0. The stored Long is
            // narrowed with toInt, so values outside the Int range wrap.
            val counter: Int = value.getLong("swipeCounter")?.toInt() ?: 0
            collector.emit(counter)
        }
    }
}
