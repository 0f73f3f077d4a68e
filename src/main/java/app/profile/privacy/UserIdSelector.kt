/*
 * Maps a UserWithAvatar to the id string of its user.
 */
package app.profile.privacy

import app.userstate.UserWithAvatar

internal class `UserIdSelector` : (UserWithAvatar) -> String {
    override fun invoke(it: UserWithAvatar): String {
        return it.user.id
    }
}
