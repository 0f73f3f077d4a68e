/*
 * Maps each upstream document snapshot to the boolean stored under the allEnabled key of its
 * notifications map.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AllEnabledFlow(private val upstream: Flow<DocumentSnapshot>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        return upstream.collect {
            val notifications = it.get("notifications") as Map<*, *>
            // A missing or non-boolean allEnabled value is emitted as false.
            val boolean = (notifications["allEnabled"] as? Boolean) ?: false
            collector.emit(boolean)
        }
    }
}
