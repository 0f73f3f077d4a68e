/*
 * Returns the profile rebuilt with its birthday replaced by the given string.
 */
package app.profile.update

import app.data.UserProfile

class SetBirthday(private val birthday: String) {
    suspend operator fun invoke(state: UserProfile): UserProfile {
        return state.toBuilder().apply {
            setBirthday(birthday)
        }.build()
    }
}
