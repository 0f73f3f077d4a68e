package app.cache

import app.chat.UserProfileRepository
import app.chat.UserRepository
import app.profile.update.ClearProfileLambda
import logging.Logger

class UserCacheClearer(
    val userDataRepository: UserRepository
) {

    suspend fun clearUserCache() {
        // Throws ClassCastException unless the UserRepository passed in is a
        // UserProfileRepository, which owns userStore.
        val userProfileRepository = userDataRepository as UserProfileRepository
        Logger.log("clearUserCache()")
        userProfileRepository.userStore.updateData(ClearProfileLambda(null))
    }
}
