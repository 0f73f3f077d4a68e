/*
 * Produces an updated user profile whose gender is the string given at construction.
 */
package app.profile.update

import app.data.UserProfile

/**
 * Action to update gender
 */
class SetGenderAction(private val gender: String) {
    suspend operator fun invoke(target: UserProfile): UserProfile {
        return target.toBuilder().setGender(gender).build()
    }
}
