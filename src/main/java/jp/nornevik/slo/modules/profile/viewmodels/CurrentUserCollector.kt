/*
 * Forwards each User emitted by an upstream flow into ProfileViewModel's current-user state.
 */
package jp.nornevik.slo.modules.profile.viewmodels

import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector

class CurrentUserCollector(private val model: ProfileViewModel) : FlowCollector<User> {

    override suspend fun emit(value: User) {
        model._currentUser.emit(value)
    }
}
