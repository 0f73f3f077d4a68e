/*
 * Gives every navigation to or from a screen using this style a horizontal slide with the same
 * eased tween, whatever the other screen is. Forward moves slide both screens toward the right,
 * and back navigation slides them toward the left.
 */
package app.nav.destination

import app.media.AnimationSpecs
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

/**
 * There are no route checks: each callback always returns a slide and never null.
 */
object ActivityDestinationRule : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() = slideOutOfContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() = slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
    /**
     * Back navigation mirrors the forward direction, and the returning screen moves leftward.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition() = slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition() = slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
}
