/*
 * Returns a copy of the profile with the body type index set, unchecked against any range.
 */
package app.profile.update

import app.data.UserProfile

fun SetBodyType(state: UserProfile, index: Int) =
    state.toBuilder().setBodyType(index).build()
