/*
 * Returns a copy of the profile with the religion text replaced, leaving the input unchanged.
 */
package app.profile.update

import app.data.UserProfile

fun SetReligion(state: UserProfile, religion: String) =
    state.toBuilder().setReligion(religion).build()
