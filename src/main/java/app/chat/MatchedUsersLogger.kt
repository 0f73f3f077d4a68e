/*
 * Logs how many matched users came from the network, then updates the matched-users cache with an
 * AddAllMatchedUsersAction built from that list.
 */
package app.chat

import logging.Logger
import jp.nornevik.slo.common.models.User
import app.profile.update.AddAllMatchedUsersAction

class MatchedUsersLogger(
    private val repository: UsersRepository
) {
    suspend operator fun invoke(matchedUsers: List<User>) {
        Logger.info("From Network: MatchedUsers: " + matchedUsers.size)
        repository.matchedUsersCache.updateData(AddAllMatchedUsersAction(matchedUsers)::invoke)
    }
}
