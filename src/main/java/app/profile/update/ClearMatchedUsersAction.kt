package app.profile.update

import app.data.MatchState

/**
 * Action to clear the matched users and then all other fields of the match state
 */
class ClearMatchedUsersAction {
    suspend operator fun invoke(target: MatchState): MatchState {
        // Holds no state of its own, so one instance can serve every target.
        return target.toBuilder().clearMatchedUsers().clear().build()
    }
}
