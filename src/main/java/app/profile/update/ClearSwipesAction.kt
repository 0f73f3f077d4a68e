package app.profile.update

import fe.w_2
import app.data.Swipes

/** Clears the swipes, then the whole message. */
class ClearSwipesAction {
    /**
     * The result does not depend on what state held before.
     */
    suspend operator fun invoke(state: Swipes): w_2 = state.toBuilder().apply {
        clearSwipes()
        j()
    }.h()
}
