/*
 * Converts each collected user query snapshot into a list of User objects, logging the snapshot
 * size first and emitting the list downstream, one list per snapshot.
 */
package app.chat

import com.google.firebase.firestore.QuerySnapshot
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import logging.Logger

/**
 *  회원 컬렉션 QuerySnapshot Flow → User 리스트 Flow 로 변환하는 Flow 래퍼
 */
class UserListFlow(private val source: Flow<QuerySnapshot>) : Flow<List<User>> {

    override suspend fun collect(collector: FlowCollector<List<User>>) {
        source.collect(UserListCollector(collector))
    }

    private class UserListCollector(private val collector: FlowCollector<List<User>>) : FlowCollector<QuerySnapshot> {
        override suspend fun emit(value: QuerySnapshot) {
            Logger.log("users: ${value.size()}")
            // An empty snapshot maps to an empty list, which is still emitted.
            val data = value.map { document -> document.toObject(User::class.java) }
            collector.emit(data)
        }
    }
}
