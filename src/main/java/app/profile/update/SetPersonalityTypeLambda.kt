/*
 * Returns a profile built from this one's builder with its personality type set to the given
 * string.
 */
package app.profile.update

import app.data.UserProfile

suspend fun UserProfile.setPersonalityType(personalityType: String): UserProfile =
    toBuilder().setPersonalityType(personalityType).build()
