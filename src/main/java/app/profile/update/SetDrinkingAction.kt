package app.profile.update

import app.data.UserProfile

/**
 * Action to set the user's drinking index
 */
class SetDrinkingAction(private val drinkingIndex: Int) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        // drinkingIndex is passed on as given; no range check is made here.
        return data.toBuilder().setDrinking(drinkingIndex).build()
    }
}
