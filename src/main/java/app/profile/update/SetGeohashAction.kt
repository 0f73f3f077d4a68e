/*
 * Returns a copy of the profile with its geohash field replaced by the given value.
 */
package app.profile.update

import app.data.UserProfile

internal class SetGeohashAction(private val geohash: String) {
    suspend operator fun invoke(profile: UserProfile): UserProfile =
        profile.toBuilder().apply {
            setGeohash(geohash)
        }.build()
}
