/*
 * Returns a copy of the profile with its job title replaced by jobTitle.
 */
package app.profile.update

import app.data.UserProfile

internal class SetJobTitleAction(private val jobTitle: String) {
    suspend operator fun invoke(profile: UserProfile): UserProfile =
        profile.toBuilder().apply {
            setJobTitle(jobTitle)
        }.build()
}
