package app.profile.update

import app.data.UserProfile

/**
 * Action to set the user's exercise index
 */
class SetExerciseAction(private val exerciseIndex: Int) {
    
    suspend operator fun invoke(data: UserProfile): UserProfile {
        // exerciseIndex is passed on as given; no range check is made here.
        return data.toBuilder().setExercise(exerciseIndex).build()
    }
}
