/*
 * Removes all the documents a finished query returned, firing one delete per reference without
 * waiting on the deletes.
 */
package app.chat

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.QuerySnapshot

/** Deletes every purchase-history document the query found. */
object HistoryDeleteListener : OnCompleteListener<QuerySnapshot> {
    override fun onComplete(task: Task<QuerySnapshot>) {
        // A failed query deletes nothing.
        if (task.isSuccessful) task.result?.forEach { it.reference.delete() }
    }
}
