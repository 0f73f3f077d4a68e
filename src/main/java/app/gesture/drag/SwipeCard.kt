/*
 * Compose helpers for scrolling lists and swipeable cards. isScrollingUp compares the list's first
 * visible item and offset against the values from the previous read. swipableCard attaches a drag
 * handler and a graphics-layer transform that share one SwipeCardState. swipeAnimation reads that
 * state's offset and either resets the card or commits a swipe and reports its direction.
 */
package app.gesture.drag

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import swipe.SwipeCardState
import swipe.SwipeDirection

@Composable
fun LazyListState.isScrollingUp(): Boolean {
    // These are remembered per list state, so the comparison baseline survives recomposition.
    var lastIndex by remember(this) { mutableStateOf(firstVisibleItemIndex) }
    var lastScroll by remember(this) { mutableStateOf(firstVisibleItemScrollOffset) }
    return remember(this) {
        derivedStateOf {
            // A change of first index decides on its own; otherwise an offset that shrank or
            // stayed the same counts as scrolling up, e.g. offset 120 then 80 gives true.
            if (lastIndex != firstVisibleItemIndex) {
                lastIndex > firstVisibleItemIndex
            } else {
                lastScroll >= firstVisibleItemScrollOffset
            }.also {
                // Updating the baseline inside the derived state makes each read compare against
                // the previous read.
                lastIndex = firstVisibleItemIndex
                lastScroll = firstVisibleItemScrollOffset
            }
        }
    }.value
}

fun GraphicsLayerScope.applyDragEffect(offsetX: Float) {
    val maxScale = 1.0f
    val minScale = 0.85f
    val alphaDecrease = 0.5f

    // The input is clamped to 0..1. At 0 the card is full size and opaque, at 1 it is scale 0.85
    // and alpha 0.5, and at 0.5 it is scale 0.925 and alpha 0.75.
    val scaleFactor = offsetX.coerceIn(0f, 1f)

    val currentScale = lerp(minScale, maxScale, 1 - scaleFactor)
    scaleX = currentScale
    scaleY = currentScale

    val currentAlpha = lerp(alphaDecrease, maxScale, 1 - scaleFactor)
    alpha = currentAlpha
}

/** Consumes all pointer events on this element if [disabled]. */
fun Modifier.gesturesDisabled(disabled: Boolean = true) =
    if (disabled) {
        // Consuming in the Initial pass marks every change before child elements see it. The loop
        // ends only when the pointer-input coroutine is cancelled.
        pointerInput(Unit) {
            awaitPointerEventScope {
                while (true) {
                    awaitPointerEvent(PointerEventPass.Initial)
                        .changes.forEach {
                            it.consume()
                        }
                }
            }
        }
    } else {
        this
    }

/** Card swipe gesture modifier. */
fun Modifier.swipableCard(
    state: SwipeCardState,
    onSwiped: (swipeDirection: SwipeDirection) -> Unit = {},
    onSwipeCancel: () -> Unit = {},
    blockedSwipeDirections: List<SwipeDirection> = listOf(SwipeDirection.Up, SwipeDirection.Down),
) = pointerInput(
    key1 = state,
    block =
        DragGestureHandler(
            state = state,
            events = blockedSwipeDirections,
            onDragStart = onSwipeCancel,
            onDragEvent = onSwiped,
        ),
).graphicsLayer(GraphicsLayerTransform(state = state))

internal suspend fun swipeAnimation(
    state: SwipeCardState,
    blockedDirections: List<SwipeDirection>,
    onSwipeCancel: () -> Unit,
    onSwiped: (swipeDirection: SwipeDirection) -> Unit,
) {
    val touchTranslationAtFinish = state.offset.value
    // Each axis is clamped to plus or minus the card size, or to 0 on a blocked side; e.g. with Up
    // blocked, a drag to y -300 becomes 0.
    val targetTranslation =
        Offset(
            touchTranslationAtFinish.x.coerceIn(
                minimumValue = if (blockedDirections.contains(SwipeDirection.Left)) 0f else -state.maxWidth,
                maximumValue = if (blockedDirections.contains(SwipeDirection.Right)) 0f else state.maxWidth,
            ),
            touchTranslationAtFinish.y.coerceIn(
                minimumValue = if (blockedDirections.contains(SwipeDirection.Up)) 0f else -state.maxHeight,
                maximumValue = if (blockedDirections.contains(SwipeDirection.Down)) 0f else state.maxHeight,
            ),
        )

    // The swipe is cancelled only if both clamped axes stay under a quarter of the card size; with
    // maxWidth 400, x 90 cancels but 110 does not.
    val swipeCanceled =
        targetTranslation.x.absoluteValue < state.maxWidth / 4 &&
            targetTranslation.y.absoluteValue < state.maxHeight / 4
    // The larger absolute axis of the offset wins, with ties going vertical and negative y meaning
    // Up; each branch calls state.swipe before returning.
    val swipeDirection: suspend () -> SwipeDirection = {
        if (state.offset.value.x.absoluteValue > state.offset.value.y.absoluteValue) {
            if (state.offset.value.x > 0f) {
                state.swipe(SwipeDirection.Right)
                SwipeDirection.Right
            } else {
                state.swipe(SwipeDirection.Left)
                SwipeDirection.Left
            }
        } else {
            if (state.offset.value.y < 0f) {
                state.swipe(SwipeDirection.Up)
                SwipeDirection.Up
            } else {
                state.swipe(SwipeDirection.Down)
                SwipeDirection.Down
            }
        }
    }
    if (swipeCanceled) {
        state.reset()
        onSwipeCancel()
    } else {
        // onSwiped receives the direction only after state.swipe has returned.
        onSwiped(swipeDirection())
    }
}
