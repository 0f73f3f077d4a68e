/*
 * Returns a copy of the profile with the age set; the value is not range-checked here.
 */
package app.profile.update

import app.data.UserProfile

fun SetAge(state: UserProfile, age: Int) =
    state.toBuilder().setAge(age).build()
