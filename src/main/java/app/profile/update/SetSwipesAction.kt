package app.profile.update

import mapper.toProtoSwipe
import model.Swipe
import app.data.Swipes
import com.google.protobuf.GeneratedMessageLite

/** Appends all given swipes to the stored list. */
class SetSwipesAction(private val swipes: List<Swipe>) {
    suspend operator fun invoke(state: Swipes): GeneratedMessageLite<*, *> =
        state.toBuilder().apply {
            // Added after existing swipes; an empty list leaves the swipes unchanged.
            addAllSwipes(swipes.map { it.toProtoSwipe() })
        }.h()
}
