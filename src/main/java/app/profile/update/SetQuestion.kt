/*
 * Returns a copy of the profile with the question index set, unchecked against any range.
 */
package app.profile.update

import app.data.UserProfile

fun SetQuestion(state: UserProfile, index: Int) =
    state.toBuilder().setQuestion(index).build()
