/*
 * Collects a Boolean flow. Each true value creates a chat room for the two users and sends the
 * results to UserCallback with onResult, while false is ignored.
 */
package app.cache.clear

import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector

class LoadUserCollector(private val repository: AppComponent, private val otherUser: User, private val user: User, private val onResult: (User, String) -> Unit) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) { repository.createChatRoom(otherUser, user).collect(UserCallback(onResult, user)) }
    }
}
