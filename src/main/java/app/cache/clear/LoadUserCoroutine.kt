/*
 * Builds an IsLikedChecker from the swipe repository and the user's id, then uses it as a flow
 * body that LoadUserCollector collects. The local name shadows the property, so the AppComponent
 * is reached through this.repository.
 */
package app.cache.clear

import app.chat.IsLikedChecker
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.flow

class LoadUserCoroutine(private val repository: AppComponent, private val user: User, private val otherUser: User, private val onResult: (User, String) -> Unit) {
    suspend fun run() {
        val repository = IsLikedChecker(repository.swipeQueryHolder.swipeRepository, user.id)
        flow(repository).collect(LoadUserCollector(this.repository, otherUser, user, onResult))
    }
}
