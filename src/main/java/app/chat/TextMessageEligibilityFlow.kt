/*
 * Reads the top-level textMessageEligibility field from each document snapshot and emits it as a
 * Boolean, one value per snapshot.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot as DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TextMessageEligibilityFlow(
    private val upstream: Flow<DocumentData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(TextMessageEligibilityCollector(collector))
    }

    // Reads the textMessageEligibility flag, false when missing
    class TextMessageEligibilityCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // The typed get returns null for an absent field, which becomes false, so downstream
            // never receives null.
            val flag = value.get("textMessageEligibility", Boolean::class.java) ?: false
            collector.emit(flag)
        }
    }
}
