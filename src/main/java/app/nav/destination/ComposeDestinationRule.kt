/*
 * Slides screens using this style to the left on forward navigation and to the right on back
 * navigation, with the same eased tween in all four cases. The two forward callbacks first require
 * the other screen's destination to be non-null.
 */
package app.nav.destination

import app.media.AnimationSpecs
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle
import java.util.Objects

object ComposeDestinationRule : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? {
        // Fails with NullPointerException when the target's destination is null; the slide is
        // built only after this check passes.
        Objects.requireNonNull(targetState.destination)
        return slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
    }
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition? {
        // The same check runs on initialState, the screen being left, before the entering slide is
        // built.
        Objects.requireNonNull(initialState.destination)
        return slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
    }
    /**
     * Back navigation has no route checks and always moves opposite to the forward direction.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = slideOutOfContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
}
