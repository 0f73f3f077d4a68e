package app.cache

import app.chat.UsersRepository
import app.chat.UserRepository
import app.profile.update.clear
import logging.Logger

class UserCacheClearer(
    val userDataRepository: UserRepository
) {

    suspend fun clearUserCache() {
        // Throws ClassCastException unless the UserRepository passed in is a
        // UsersRepository, which owns userCache.
        val userProfileRepository = userDataRepository as UsersRepository
        Logger.log("clearUserCache()")
        userProfileRepository.userCache.updateData { it.clear() }
    }
}
