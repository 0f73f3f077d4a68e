/*
 * Maps each Firestore document from the source flow to its sex_tgt string, emitting one value per
 * snapshot through a wrapping collector.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SexPreferenceFlow(
    private val source: Flow<DocumentSnapshot>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(SexPreferenceCollector(collector))
    }

    private class SexPreferenceCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<DocumentSnapshot> {

        override suspend fun emit(value: DocumentSnapshot) {
            val pref = value.getString("sex_tgt")
            // A missing field emits an empty string, so collectors never see null.
            collector.emit(pref ?: "")
        }
    }
}
