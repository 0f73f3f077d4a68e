package app.chat

import database.DocumentData
import flow.Flow
import flow.FlowCollector

class SexPreferenceFlow(
    private val source: Flow<DocumentData>
) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        // Each source document yields exactly one emission.
        source.collect(SexPreferenceCollector(collector))
    }

    private class SexPreferenceCollector(
        private val collector: FlowCollector<String>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            val pref = value.getString("sex_tgt")
            // A missing sex_tgt field is emitted as an empty string, so downstream never sees
            // null.
            collector.emit(pref ?: "")
        }
    }
}
