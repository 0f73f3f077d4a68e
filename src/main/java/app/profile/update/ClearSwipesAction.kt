package app.profile.update

import app.data.Swipes
import com.google.protobuf.GeneratedMessageLite

/** Clears the swipes, then the whole message. */
class ClearSwipesAction {
    /**
     * The result does not depend on what state held before.
     */
    suspend operator fun invoke(state: Swipes): GeneratedMessageLite<*, *> = state.toBuilder().apply {
        clearSwipes()
        j()
    }.h()
}
