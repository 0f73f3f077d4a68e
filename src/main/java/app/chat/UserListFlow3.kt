/*
 * Converts each Firestore QuerySnapshot from the upstream flow into a list of User objects, one
 * per document in snapshot order, and emits that list downstream.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class UserListFlow3(private val upstream: Flow<QuerySnapshot>) : Flow<List<User>> {
    override suspend fun collect(collector: FlowCollector<List<User>>) {
        upstream.collect(UserListCollector(collector))
    }

    class UserListCollector(private val collector: FlowCollector<List<User>>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            // Each document is mapped onto User through Firestore's class mapping, so an empty
            // snapshot emits an empty list.
            val converted = value.map { it.toObject(User::class.java) }
            collector.emit(converted)
        }
    }
}
