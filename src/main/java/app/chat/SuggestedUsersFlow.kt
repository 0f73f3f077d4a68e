/*
 * Filters each batch of users from the upstream flow against the current user, excluded, blocked
 * and muted ids and an age range, then wraps the survivors in a PagedResult. A batch whose users
 * are all filtered out becomes a PageRetry. Any other batch becomes a PageSuccess flagged by the
 * raw batch size.
 */
package app.chat

import logging.Logger2
import app.media.PagedResult
import app.media.AgeVerificationMode
import util.emptyUser
import app.model.AgeRange
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.common.models.User

class SuggestedUsersFlow(
    private val upstream: Flow<List<User>>,
    private val currentUserId: String,
    private val excludedIds: List<String>,
    private val ageRange: AgeRange,
    private val blockedIds: List<String>,
    private val mutedIds: List<String>
) : Flow<PagedResult> {

    override suspend fun collect(collector: FlowCollector<PagedResult>) {
        upstream.collect(Filter(collector))
    }

    private inner class Filter(
        private val downstream: FlowCollector<PagedResult>
    ) : FlowCollector<List<User>> {

        override suspend fun emit(value: List<User>) {
            val names = value.map { it.name }
            Logger2.log("users: $names")

            val filteredUsers = mutableListOf<User>()

            for (user in value) {

                val isCurrentUser = user.id == currentUserId
                val isExcluded = user.id in excludedIds
                // Both ends are inclusive, so with a range of 18 to 30, ages 18 and 30 both pass.
                val ageAllowed = user.age in ageRange.start..ageRange.end
                val isBlocked = user.id in blockedIds
                val isMuted = user.id in mutedIds

                // A user is kept only if all five checks pass, and the input order is preserved.
                if (
                    !isCurrentUser &&
                    !isExcluded &&
                    ageAllowed &&
                    !isBlocked &&
                    !isMuted
                ) {
                    filteredUsers.add(user)
                }
            }

            val result: PagedResult

            if (filteredUsers.isEmpty()) {
                // The last unfiltered user goes to PageRetry, even if it was itself filtered out;
                // emptyUser() is used when the batch had no users at all.
                val lastUser = value.lastOrNull() ?: emptyUser()

                result = PagedResult.PageRetry(
                    lastUser,
                    AgeVerificationMode.AGE_ONLY
                )
            } else {

                // The size is measured before filtering. The third argument is true only when
                // fewer than 30 raw users arrived: 30 fetched with 5 kept gives false, and 12
                // fetched gives true.
                val hasMorePages = value.size >= 30

                result = PagedResult.PageSuccess(
                    filteredUsers,
                    AgeVerificationMode.AGE_ONLY,
                    !hasMorePages
                )
            }

            downstream.emit(result)
        }
    }
}
