package app.profile.update

import app.data.MatchState
import jp.nornevik.slo.common.models.User
import mappers.toUser

/**
 * Action to add a matched user to the match state
 */
class AddMatchedUserAction(private val user: User) {
    suspend operator fun invoke(target: MatchState): MatchState {
        // user is converted with toUser again on every invoke.
        return target.toBuilder().addMatchedUsers(user.toUser()).build()
    }
}
