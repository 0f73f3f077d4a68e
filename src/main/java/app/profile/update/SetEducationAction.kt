package app.profile.update

import app.data.UserProfile

/**
 * Action to set the user's education index
 */
class SetEducationAction(private val educationIndex: Int) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        // educationIndex is passed on as given; no range check is made here.
        return data.toBuilder().setEducation(educationIndex).build()
    }
}
