package app.profile.update

import app.data.UserProfile
import app.proto.Message

/**
 * Returns the profile unchanged, since UserProfile already counts as a Message here.
 */
fun ReturnProfile(profile: UserProfile): Message = profile
