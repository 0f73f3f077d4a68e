/*
 * Adds one to the current user's swipeCounter field in Firestore as an atomic server-side
 * increment and emits true once the write finishes.
 */
package app.chat

import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.SetOptions
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

class SwipeCounterLambda(
    private val swipeSource: SwipesRepository
) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Boolean>) {
        val swipeCounter = mapOf(
            "swipeCounter" to FieldValue.increment(
                1L
            )
        )
        // Merge keeps the document's other fields, and the increment sets the field to 1 if the
        // document or field is missing.
        val task: Task<Void> = swipeSource.swipesCollection.document(swipeSource.currentUid).set(
            swipeCounter, SetOptions.merge()
        )
        task.await()
        collector.emit(true)
    }
}
