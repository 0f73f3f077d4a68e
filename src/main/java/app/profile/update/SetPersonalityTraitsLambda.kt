/*
 * Builds a profile whose personality traits are replaced rather than appended, because the builder
 * clears them before adding all.
 */
package app.profile.update

import app.data.UserProfile

suspend fun UserProfile.setPersonalityTraits(traits: List<String>): UserProfile =
    toBuilder().clearPersonalityTraits().addAllPersonalityTraits(traits).build()
