/*
 * Returns a copy of the profile whose looking-for field holds the given index.
 */
package app.profile.update

import app.data.UserProfile

class SetLookingForAction(private val lookingForIndex: Int) {
    suspend operator fun invoke(state: UserProfile): UserProfile =
        state.toBuilder().apply {
            setLookingFor(lookingForIndex)
        }.build()
}
