/*
 * Turns each avatar list from upstream into UserWithAvatar entries for the given users and emits
 * them downstream.
 */
package app.home

import jp.nornevik.slo.common.models.Avatar
import jp.nornevik.slo.common.models.User
import kotlinx.coroutines.flow.FlowCollector
import app.userstate.UserWithAvatar

class UserAvatarCollector<T>(
    val downstream: FlowCollector<T>,
    val usersWithoutAvatars: List<User>,
) : FlowCollector<List<Avatar?>> {
    /**
     * zip stops at the shorter list, so three users with two avatars yield two entries; a null
     * avatar becomes a new Avatar().
     */
    override suspend fun emit(value: List<Avatar?>) {
        // Pairs each user with the avatar at the same position
        downstream.emit(
            usersWithoutAvatars.zip(value)
                .map { (user, avatar) -> UserWithAvatar(user, avatar ?: Avatar()) } as T
        )
    }
}
