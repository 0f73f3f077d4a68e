/*
 * Returns the profile rebuilt with its sexual orientation replaced by the given string.
 */
package app.profile.update

import app.data.UserProfile

class SetSexualOrientation(private val sexualOrientation: String) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            setSexualOrientation(sexualOrientation)
        }.build()
    }
}
