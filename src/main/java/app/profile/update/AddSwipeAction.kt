package app.profile.update

import mapper.toProtoSwipe
import model.Swipe
import app.data.Swipes
import com.google.protobuf.GeneratedMessageLite

/**
 * Appends a single swipe. To append several use
 * [SetSwipesAction]; to clear all use [ClearSwipesAction].
 */
class AddSwipeAction(private val swipe: Swipe) {
    suspend operator fun invoke(state: Swipes): GeneratedMessageLite<*, *> =
        state.toBuilder().apply {
            // Added to whatever swipes state already holds; earlier entries stay untouched.
            addSwipes(swipe.toProtoSwipe())
        }.h()
}
