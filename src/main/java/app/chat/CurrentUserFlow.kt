/*
 * Re-emits each Firestore document snapshot from the upstream flow as a User when collected, so
 * every snapshot yields exactly one User downstream.
 */
package app.chat

import com.google.firebase.firestore.DocumentSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.common.models.User

class CurrentUserFlow(
    private val upstream: Flow<DocumentSnapshot>
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserMapper(collector))
    }

    private inner class UserMapper(
        private val downstream: FlowCollector<User>
    ) : FlowCollector<DocumentSnapshot> {

        override suspend fun emit(value: DocumentSnapshot) {
            // When toObject gives null, for example for a document that does not exist, a default
            // user is emitted so the update is not dropped.
            val user = value.toObject(User::class.java) ?: mappers.UserMapper.defaultUser()
            downstream.emit(user)
        }
    }
}
