/*
 * Returns a copy of the profile with the avatar index set, unchecked against any range.
 */
package app.profile.update

import app.data.UserProfile

fun SetAvatar(state: UserProfile, index: Int) =
    state.toBuilder().setAvatar(index).build()
