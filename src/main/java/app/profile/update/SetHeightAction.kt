/*
 * Returns a copy of the profile whose height field is set to height.
 */
package app.profile.update

import app.data.UserProfile

internal class SetHeightAction(private val height: Int) {
    suspend operator fun invoke(profile: UserProfile): UserProfile =
        profile.toBuilder().apply {
            setHeight(height)
        }.build()
}
