package app.chat

import channel.BillingScope
import database.QuerySnapshot
import tasks.CompletionListener
import tasks.Task

class HasDocumentsListener(
    private val tasks: List<Task<*>>,
    private val emitter: BillingScope
) : CompletionListener {

    /**
     * Scans every task, not only the completed one. A null result counts as no documents.
     */
    override fun onComplete(completed: Task<*>) {
        var hasAny = false
        for (task in tasks) {
            val query = task.result as QuerySnapshot?
            val docs = query?.documents ?: emptyList()
            if (!docs.isEmpty()) {
                hasAny = true
            }
        }
        // Sends true when at least one query returned a document.
        emitter.trySend(hasAny)
    }
}
