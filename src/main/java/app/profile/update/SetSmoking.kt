/*
 * Returns the profile rebuilt with the smoking field set to the given index.
 */
package app.profile.update

import app.data.UserProfile

class SetSmoking(private val index: Int) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            setSmoking(index)
        }.build()
    }
}
