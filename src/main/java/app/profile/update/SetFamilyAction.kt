package app.profile.update

import app.data.UserProfile

/**
 * Action to set the user's family index
 */
class SetFamilyAction(private val familyIndex: Int) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        // familyIndex is passed on as given; no range check is made here.
        return data.toBuilder().setFamily(familyIndex).build()
    }
}
