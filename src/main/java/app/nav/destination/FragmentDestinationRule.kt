/*
 * Animates only the arrival of screens using this style, and only when the screen being left has
 * one of a few named routes. Every exit, forward or back, returns null. All slides move leftward
 * with the eased tween, on forward and back navigation alike.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.OnboardingTransferScreenDestination
import destinations.ReportUserScreenDestination
import destinations.UserFilterScreenDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object FragmentDestinationRule : DestinationStyle.Animated {
    /**
     * Neither forward nor back exits are animated by this style.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? = null
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = null
    /**
     * Entering from onboarding transfer, report user or user filter slides in leftward. For
     * example, going from user filter to this screen brings it in from the right edge. Any other
     * previous screen gives null.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition? = when {
        initialState.destination.route == OnboardingTransferScreenDestination.route
                || initialState.destination.route == ReportUserScreenDestination.route || initialState.destination.route == UserFilterScreenDestination.route ->
            slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)

        else -> null
    }
    /**
     * Returning from report user or user filter slides in leftward, the same direction as forward
     * entry. Returning from onboarding transfer is not in this list and gets null.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = when {
        initialState.destination.route == ReportUserScreenDestination.route || initialState.destination.route == UserFilterScreenDestination.route ->
            slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)

        else -> null
    }
}
