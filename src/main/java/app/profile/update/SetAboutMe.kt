/*
 * Returns a copy of the profile with the about-me text replaced, leaving the input unchanged.
 */
package app.profile.update

import app.data.UserProfile

fun SetAboutMe(state: UserProfile, aboutMe: String) =
    state.toBuilder().setAboutMe(aboutMe).build()
