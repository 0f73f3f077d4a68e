/*
 * Gives screens using this style no forward entry animation. Forward exits slide leftward only
 * toward the login or premium screens, and every back navigation slides rightward. All of these
 * use the eased tween.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.GetPremiumScreenDestination
import destinations.LoginScreenDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object ModuleDestinationRule : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition() = slideOutOfContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
    /**
     * Arrivals by forward navigation are never animated by this style.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition(): EnterTransition? = null
    /**
     * targetState is the screen being opened; any target other than these two returns null, so the
     * move has no exit animation.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() = when (targetState.destination.route) {
        LoginScreenDestination.route,
        GetPremiumScreenDestination.route -> slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
        else -> null
    }
    /**
     * Like popExitTransition, this applies whichever screen is returned from.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition() = slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
}
