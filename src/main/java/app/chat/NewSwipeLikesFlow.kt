/*
 * Maps each document snapshot from source to the newSwipeLikesEnabled flag inside its
 * notifications map, emitting one Boolean per snapshot.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NewSwipeLikesFlow(
    private val source: Flow<DocumentSnapshot>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val subscriptionFlowMapper = object : FlowCollector<DocumentSnapshot> {
            override suspend fun emit(value: DocumentSnapshot) {
                // notifications must be a map; a missing or non-Boolean flag inside it yields
                // false.
                val boolean = (value.get("notifications") as Map<*, *>)["newSwipeLikesEnabled"] as? Boolean ?: false
                collector.emit(boolean)
            }
        }
        source.collect(subscriptionFlowMapper)
    }
}
