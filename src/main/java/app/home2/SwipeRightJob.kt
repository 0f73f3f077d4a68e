package app.home2

import androidx.compose.ui.geometry.Offset
import swipe.SwipeDirection
import app.userstate.UserState

/**
 * Offsets are compared exactly, so any non-zero offset excludes a card. If none is at zero,
 * nothing happens.
 */
class SwipeRightJob(private val cards: List<UserState>) {
    suspend fun run() {
        // Swipe the topmost card that is still at rest
        cards.reversed().firstOrNull {
            it.state.offset.value == Offset(0f, 0f)
        }?.state?.swipe(SwipeDirection.Right)
    }
}
