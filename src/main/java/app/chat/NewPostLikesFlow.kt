package app.chat

import database.DocumentData
import flow.Flow
import flow.FlowCollector

class NewPostLikesFlow(
    private val source: Flow<DocumentData>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(NewPostLikesCollector(collector))
    }

    private class NewPostLikesCollector(
        private val collector: FlowCollector<Boolean>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // A missing or non-map notifications field throws here. A missing or non-boolean flag
            // reads as false.
            val notificationsMap = value.get("notifications") as Map<*, *>
            val newPostLikesEnabled = notificationsMap["newPostLikesEnabled"] as? Boolean ?: false
            collector.emit(newPostLikesEnabled)
        }
    }
}
