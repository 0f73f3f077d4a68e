package app.chat

import app.data.DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SecretAccessFlow(
    private val upstream: Flow<DocumentData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(SecretAccessReader(collector))
    }

    private inner class SecretAccessReader(
        private val downstream: FlowCollector<Boolean>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // Hard cast: a missing or non-map "notifications" field throws and ends collection.
            val notifications = value["notifications"] as Map<*, *>
            // A missing or non-Boolean flag reads as false.
            val enabled = notifications["secretAccessRequestsEnabled"] as? Boolean ?: false
            downstream.emit(enabled)
        }
    }
}
