/*
 * Shared Compose animation specs: offset tweens, fade transitions whose length comes from keyframe
 * config objects, fade-and-slide horizontal transitions, and vertical content swaps for counting
 * down or up. Each vertical swap joins an enter and an exit with `with`, and the offset functions
 * passed in set the slide direction. AnimationSpecs hands the three tweens on through getters.
 */
package app.media

import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.with
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.ui.unit.IntOffset

/**
 * 400 ms with no delay, using tween's default easing.
 */
val fastTween: TweenSpec<IntOffset> = tween(400, 0)

private val easing: Easing = FastOutSlowInEasing

val fastTweenEased: TweenSpec<IntOffset> = tween(400, 0, easing)

/**
 * 300 ms, so shorter than the eased 400 ms tween.
 */
val mediumTween: TweenSpec<IntOffset> = tween(300, 0, easing)

/**
 * The keyframes block only sets the duration, so this fade lasts 800 ms.
 */
val sizeKeyframes: EnterTransition = fadeIn(keyframes(Keyframes800))

val offsetKeyframes: ExitTransition = fadeOut(keyframes(Keyframes800Alt))

val alphaKeyframes: EnterTransition = fadeIn(keyframes(Keyframes400))

val rotationKeyframes: ExitTransition = fadeOut(keyframes(Keyframes100))

/**
 * The slide gets the full width, so for a width of 600 it starts 300 px to the right.
 */
val halvedIntKeyframes: EnterTransition = fadeIn() +
    slideInHorizontally(initialOffsetX = HalfInt)

/**
 * For a width of 600 the content ends 300 px to the right as it fades.
 */
val halvedIntOffsetKeyframes: ExitTransition = fadeOut() +
    slideOutHorizontally(targetOffsetX = HalfIntAlt)

// New content slides in from above while the old content slides out downwards, both fading.
@OptIn(ExperimentalAnimationApi::class)
fun decrementAnimation(duration: Int = 300): ContentTransform =
    slideInVertically(
        animationSpec = tween(duration),
        initialOffsetY = NegateIntForDecrement
    ) + fadeIn(
        tween(duration),
    ) with
            /**
             * For a height of 200, new content starts at -200 and old content ends at +200.
             */
            slideOutVertically(
                animationSpec = tween(duration),
                targetOffsetY = IdentityIntForDecrement
            ) + fadeOut(
                tween(duration),
            )

// New content slides in from below while the old content slides out upwards, both fading.
@OptIn(ExperimentalAnimationApi::class)
fun incrementAnimation(duration: Int = 300): ContentTransform =
    slideInVertically(
        animationSpec = tween(duration),
        initialOffsetY = IdentityIntForIncrement
    ) + fadeIn(
        tween(duration)
    ) with
            /**
             * For a height of 200, new content starts at +200 and old content ends at -200.
             */
            slideOutVertically(
                animationSpec = tween(duration),
                targetOffsetY = NegateIntForIncrement
            ) + fadeOut(
                tween(duration),
            )

// The tweens as the navigation styles and screens name them.
object AnimationSpecs {
    // Each getter reads the top-level value, so it returns the same spec instance on every access.
    val fastTween: TweenSpec<IntOffset> get() = app.media.fastTween
    val fastTweenEased: TweenSpec<IntOffset> get() = app.media.fastTweenEased
    val mediumTween: TweenSpec<IntOffset> get() = app.media.mediumTween
}
