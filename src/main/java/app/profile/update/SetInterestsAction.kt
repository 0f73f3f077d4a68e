/*
 * Returns a copy of the profile whose interests equal the given list.
 */
package app.profile.update

import app.data.UserProfile

internal class SetInterestsAction(private val interests: List<String>) {
    suspend operator fun invoke(profile: UserProfile): UserProfile =
        profile.toBuilder().apply {
            // Without clearing, the new interests would be appended after the old ones.
            clearInterests()
            addAllInterests(interests)
        }.build()
}
