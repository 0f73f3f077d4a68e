/*
 * Produces an updated user profile whose weight is the integer given at construction.
 */
package app.profile.update

import app.data.UserProfile

/**
 * Action to set user's weight
 */
class SetWeightAction(private val weight: Int) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        return data.toBuilder().setWeight(weight).build()
    }
}
