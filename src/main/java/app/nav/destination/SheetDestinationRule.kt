/*
 * Animates screens using this style only around the profile overview and chat screens, matched by
 * the other screen's route and using the plain tween. Forward and back exits toward either of them
 * slide rightward, and arrivals slide leftward. On back navigation, only a return from profile
 * overview animates.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatScreenDestination
import destinations.ProfileOverviewScreenDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object SheetDestinationRule : DestinationStyle.Animated {
    /**
     * targetState is the screen being opened; any other route returns null.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() = when (targetState.destination.route) {
        ProfileOverviewScreenDestination.route, ChatScreenDestination.route -> slideOutOfContainer(SlideDirection.Right, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * Arriving from either listed screen slides in leftward, the opposite direction from the
     * exits.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() = when (initialState.destination.route) {
        ProfileOverviewScreenDestination.route, ChatScreenDestination.route -> slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * Uses the same rule as exitTransition, so going back to profile overview or chat pushes this
     * screen out rightward.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = when (targetState.destination.route) {
        ProfileOverviewScreenDestination.route, ChatScreenDestination.route -> slideOutOfContainer(SlideDirection.Right, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * Only profile overview is listed here, so returning from chat gives null even though a
     * forward arrival from chat animates.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = when (initialState.destination.route) {
        ProfileOverviewScreenDestination.route -> slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTween)
        else -> null
    }
}
