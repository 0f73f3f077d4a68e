package app.profile.update

import app.data.UserProfile

/** The cache step for a new avatar index, in the form DataStore.update takes. */
fun SetAvatar(index: Int): suspend (UserProfile) -> UserProfile = { state -> SetAvatar(state, index) }
