package swipe

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

/** The ways a card can leave the stack. */
enum class SwipeDirection { Left, Right, Up, Down }

/**
 * One swipeable card: how far it is dragged (offset, animated) within maxWidth x maxHeight pixels,
 * and the direction it was swiped away in, null while it is still on the stack.
 */
class SwipeCardState(val maxWidth: Float, val maxHeight: Float) {
    val offset = Animatable(Offset(0f, 0f), Offset.VectorConverter)

    var swipedDirection: SwipeDirection? by mutableStateOf(null)
        private set

    /** Moves the card off screen in the given direction and records it as swiped. */
    suspend fun swipe(direction: SwipeDirection, animationSpec: AnimationSpec<Offset> = tween(400)) {
        val target = when (direction) {
            SwipeDirection.Left -> Offset(-maxWidth * 1.5f, offset.value.y)
            SwipeDirection.Right -> Offset(maxWidth * 1.5f, offset.value.y)
            SwipeDirection.Up -> Offset(offset.value.x, -maxHeight * 1.5f)
            SwipeDirection.Down -> Offset(offset.value.x, maxHeight * 1.5f)
        }
        offset.animateTo(target, animationSpec)
        swipedDirection = direction
    }

    /** Brings the card back to the middle. */
    suspend fun reset(animationSpec: AnimationSpec<Offset> = tween(400)) {
        offset.animateTo(Offset(0f, 0f), animationSpec)
    }

    /** Puts a swiped card back on the stack, in the middle. */
    suspend fun undo(animationSpec: AnimationSpec<Offset> = tween(400)) {
        swipedDirection = null
        offset.animateTo(Offset(0f, 0f), animationSpec)
    }
}

/** A card state sized to the screen. */
@Composable
fun rememberSwipeableCardState(): SwipeCardState {
    val configuration = LocalConfiguration.current
    val density = LocalDensity.current
    return remember {
        with(density) { SwipeCardState(configuration.screenWidthDp.dp.toPx(), configuration.screenHeightDp.dp.toPx()) }
    }
}

/** Swipes the card away to the left (a skip). */
suspend fun SwipeCardState.swipeLeft() = swipe(SwipeDirection.Left)

/** Swipes the card away to the right (a like). */
suspend fun SwipeCardState.swipeRight() = swipe(SwipeDirection.Right)
