/*
 * Maps each upstream query snapshot to a list of its documents' id fields, in snapshot order.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserIdsFlow(private val upstream: Flow<QuerySnapshot>) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        return upstream.collect {
            val idsList = mutableListOf<String>()

            it.forEach { item ->
                val id = item.getString("id")
                // A document with no id field still adds an empty entry, so the list length
                // matches the snapshot.
                idsList.add(if (id != null) id else "")
            }

            collector.emit(idsList)
        }
    }
}
