/*
 * Turns a document snapshot flow into a Boolean flow by collecting the source through a wrapper
 * that forwards exists() for each snapshot.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** 문서 스냅샷 Flow를 exists() Boolean Flow로 변환. */
class BooleanFlow(private val source: Flow<DocumentSnapshot>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(BooleanFlowCollector(collector))
    }

    private class BooleanFlowCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<DocumentSnapshot> {
        override suspend fun emit(value: DocumentSnapshot) {
            // A missing or deleted document emits false rather than ending the flow.
            collector.emit(value.exists())
        }
    }
}
