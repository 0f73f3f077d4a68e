/*
 * Moves a swipe card with pointer drags. Each drag step adds its delta to the offset's target,
 * clamps the result to the state's width and height bounds, consumes the change and animates
 * toward the clamped point. When the drag ends, the handler passes the state, the blocked
 * directions and both callbacks to swipeAnimation. When the drag is cancelled, it resets the state
 * and calls onDragStart.
 */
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
) : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(pointerInputScope: PointerInputScope) {
        coroutineScope {
            with(pointerInputScope) {
                detectDragGestures(
                    onDragEnd = {
                        launch {
                            swipeAnimation(
                                state = state,
                                blockedDirections = events,
                                onSwipeCancel = onDragStart,
                                onSwiped = onDragEvent
                            )
                        }
                    },
                    onDragCancel = {
                        launch {
                            state.reset()
                            onDragStart()
                        }
                    }) { change, dragAmount ->
                    launch {
                        // Keep the dragged card within the state's bounds.
                        val x =
                            (state.offset.targetValue.x + dragAmount.x).coerceIn(-state.maxWidth, state.maxWidth)
                        // Adding to targetValue rather than the current value lets fast deltas
                        // build up before earlier animations finish; for example, a target x of
                        // 180 plus a drag of 40 with maxWidth 200 clamps to 200.
                        val y =
                            (state.offset.targetValue.y + dragAmount.y).coerceIn(-state.maxHeight, state.maxHeight)

                        // Consuming the change keeps other pointer handlers from acting on the
                        // same movement.
                        if (change.positionChange() != Offset.Zero) change.consume()

                        state.offset.animateTo(Offset(x, y))
                    }
                }
            }
        }
    }
}
