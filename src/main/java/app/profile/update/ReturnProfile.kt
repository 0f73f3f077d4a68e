/*
 * Returns the given profile as it is, with no copy or change.
 */
package app.profile.update

import app.data.UserProfile

fun ReturnProfile(profile: UserProfile): UserProfile = profile
