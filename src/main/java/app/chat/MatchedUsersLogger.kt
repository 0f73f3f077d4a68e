package app.chat

import logging.Logger
import app.profile.update.AddAllMatchedUsersAction

class MatchedUsersLogger(
    private val repository: UserProfileRepository
) {
    suspend operator fun invoke(matchedUsers: List<*>) {
        // Logs only the count, not the user entries.
        Logger.info("From Network: MatchedUsers: " + matchedUsers.size)
        repository.matchedUsersCache.update(AddAllMatchedUsersAction(matchedUsers))
    }
}
