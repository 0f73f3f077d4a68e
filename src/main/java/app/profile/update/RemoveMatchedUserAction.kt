/*
 * Returns a copy of the match state without the first matched user whose id equals userId.
 */
package app.profile.update

import app.data.MatchState

internal class RemoveMatchedUserAction(private val userId: String) {
    suspend operator fun invoke(matchState: MatchState): MatchState =
        matchState.toBuilder().apply {
            // -1 when no matched user has this id
            val index = matchedUsersList.indexOfFirst { it.id == userId }
            // An unknown id is not an error; the state comes back unchanged.
            if (index >= 0) removeMatchedUsers(index)
        }.build()
}
