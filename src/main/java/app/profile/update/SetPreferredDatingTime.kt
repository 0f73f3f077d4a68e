/*
 * Returns a copy of the profile with the preferred dating time index set, unchecked against any
 * range.
 */
package app.profile.update

import app.data.UserProfile

fun SetPreferredDatingTime(state: UserProfile, index: Int) =
    state.toBuilder().setPreferredDatingTime(index).build()
