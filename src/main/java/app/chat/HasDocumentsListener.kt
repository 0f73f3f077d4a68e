/*
 * Reports whether any of several Firestore query tasks returned documents, once a combined task
 * over them completes, sending one Boolean to the producer channel with trySend.
 */
package app.chat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.channels.ProducerScope

class HasDocumentsListener(
    private val tasks: List<Task<*>>,
    private val emitter: ProducerScope<Boolean>
) : OnCompleteListener<List<Task<*>>> {

    override fun onComplete(completed: Task<List<Task<*>>>) {
        var hasAny = false
        for (task in tasks) {
            // A failed task maps to null here, so it counts as empty instead of throwing on
            // result.
            val query = if (task.isSuccessful) task.result as QuerySnapshot? else null
            val docs = query?.documents ?: emptyList()
            if (!docs.isEmpty()) {
                hasAny = true
            }
        }
        emitter.trySend(hasAny)
    }
}
