package app.profile.update

import app.data.MatchState
import jp.nornevik.slo.common.models.User
import mappers.toUser

/**
 * Action to add all matched users to the match state
 * @param users List of User objects from the common module
 */
class AddAllMatchedUsersAction(private val users: List<User>) {
    suspend operator fun invoke(target: MatchState): MatchState {
        // users is mapped in list order, and the mapping runs again on every invoke.
        return target.toBuilder().addAllMatchedUsers(users.map { it.toUser() }).build()
    }
}
