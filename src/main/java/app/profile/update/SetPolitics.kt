/*
 * Returns a copy of the profile with the politics index set, unchecked against any range.
 */
package app.profile.update

import app.data.UserProfile

fun SetPolitics(state: UserProfile, index: Int) =
    state.toBuilder().setPolitics(index).build()
