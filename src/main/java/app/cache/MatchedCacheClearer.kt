/*
 * Logs, then clears the matched-users cache owned by the UsersRepository view of the given
 * repository.
 */
package app.cache

import app.chat.UsersRepository
import app.chat.UserRepository
import app.profile.update.ClearMatchedUsersAction
import logging.Logger

class MatchedCacheClearer(
    val userDataRepository: UserRepository
) {

    suspend fun clearMatchedCache() {
        // Throws ClassCastException unless the UserRepository passed in is a
        // UsersRepository.
        val userProfileRepository = userDataRepository as UsersRepository
        Logger.log("clearMatchedCache()")
        // updateData passes the current matched-users value to a new ClearMatchedUsersAction and
        // stores the result.
        userProfileRepository.matchedUsersCache.updateData { ClearMatchedUsersAction()(it) }
    }
}
