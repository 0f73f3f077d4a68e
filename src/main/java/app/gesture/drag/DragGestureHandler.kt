package app.gesture.drag

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import swipe.SwipeCardState
import swipe.SwipeDirection

class DragGestureHandler(
    private val state: SwipeCardState,
    private val events: List<SwipeDirection>,
    private val onDragStart: () -> Unit,
    private val onDragEvent: (SwipeDirection) -> Unit
) {
    suspend operator fun invoke(pointerInputScope: PointerInputScope) {
        // Lets the non-suspending drag callbacks launch coroutines.
        coroutineScope {
            with(pointerInputScope) {
                detectDragGestures(
                    onDragEnd = {
                        launch {
                            SwipeAnimationSuspend(
                                state = state,
                                events = events,
                                onDragStart = onDragStart,
                                onDragEvent = onDragEvent
                            )
                        }
                    },
                    onDragCancel = {
                        launch {
                            // A cancelled drag resets the card's position before onDragStart runs,
                            // and skips the swipe animation.
                            state.resetPosition()
                            onDragStart()
                        }
                    }) { change, dragAmount ->
                    launch {
                        // Keep the dragged card within the state's bounds.
                        val x =
                            (state.offset.targetValue.x + dragAmount.x).coerceIn(-state.maxX, state.maxX)
                        val y =
                            (state.offset.targetValue.y + dragAmount.y).coerceIn(-state.maxY, state.maxY)

                        // Consumes only real movement, so other pointer handlers don't also act on
                        // this drag.
                        if (change.positionChange() != Offset.Zero) change.consume()

                        // Deltas add to targetValue rather than the animated value, so quick
                        // successive moves accumulate instead of being lost mid-animation.
                        state.offset.animateTo(Offset(x, y))
                    }
                }
            }
        }
    }
}
