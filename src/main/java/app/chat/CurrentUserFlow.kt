package app.chat

import app.data.DocumentData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.common.models.User

class CurrentUserFlow(
    private val upstream: Flow<DocumentData>
) : Flow<User> {

    override suspend fun collect(collector: FlowCollector<User>) {
        upstream.collect(UserMapper(collector))
    }

    private inner class UserMapper(
        private val downstream: FlowCollector<User>
    ) : FlowCollector<DocumentData> {

        override suspend fun emit(value: DocumentData) {
            // A document that cannot be mapped still emits emptyUser(), so downstream gets one
            // User per document.
            val user = value.toObject(User::class.java) ?: emptyUser()
            downstream.emit(user)
        }
    }
}
