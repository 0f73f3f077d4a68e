package app.cache

import app.chat.UserProfileRepository
import app.chat.UserRepository
import app.profile.update.ClearMatchedUsersAction
import logging.Logger

class MatchedCacheClearer(
    val userDataRepository: UserRepository
) {

    suspend fun clearMatchedCache() {
        // Throws ClassCastException unless the UserRepository passed in is a
        // UserProfileRepository.
        val userProfileRepository = userDataRepository as UserProfileRepository
        Logger.log("clearMatchedCache()")
        userProfileRepository.matchedStore.updateData(ClearMatchedUsersAction(null))
    }
}
