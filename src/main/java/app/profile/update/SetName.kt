/*
 * Returns the profile rebuilt with its name replaced by the given string.
 */
package app.profile.update

import app.data.UserProfile

class SetName(private val name: String) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            setName(name)
        }.build()
    }
}
