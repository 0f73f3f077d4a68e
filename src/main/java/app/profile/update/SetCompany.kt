/*
 * Returns the profile rebuilt with its company replaced by the given string.
 */
package app.profile.update

import app.data.UserProfile

class SetCompany(private val company: String) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            setCompany(company)
        }.build()
    }
}
