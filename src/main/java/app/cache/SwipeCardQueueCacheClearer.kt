/*
 * Logs, then clears the swipe-card queue store reached through the UsersRepository view of the
 * repository.
 */
package app.cache

import app.chat.UsersRepository
import app.chat.UserRepository
import app.profile.update.ClearSwipeQueueAction
import logging.Logger

class SwipeCardQueueCacheClearer(
    val userDataRepository: UserRepository
) {

    suspend fun clearSwipeCardQueueCache() {
        val userProfileRepository = userDataRepository as UsersRepository
        Logger.log("clearSwipeCardQueueCache()")
        // ClearSwipeQueueAction(null) is passed directly as the update transform rather than
        // wrapped in a lambda.
        userProfileRepository.swipeCardQueueStore.updateData(ClearSwipeQueueAction(null))
    }
}
