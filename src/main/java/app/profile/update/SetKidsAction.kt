/*
 * Returns a copy of the profile whose kids field holds the given index.
 */
package app.profile.update

import app.data.UserProfile

class SetKidsAction(private val kidsIndex: Int) {
    suspend operator fun invoke(state: UserProfile): UserProfile =
        state.toBuilder().apply {
            setKids(kidsIndex)
        }.build()
}
