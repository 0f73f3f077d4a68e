/*
 * Sets only forward animations for screens using this style. Every arrival slides up with the
 * medium tween, and a screen slides out leftward only when the chat screen is opened. The back
 * navigation callbacks are not overridden here.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatScreenDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object WrappedDestinationRule : DestinationStyle.Animated {
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() = when (targetState.destination.route) {
        // Any target other than the chat screen returns null.
        ChatScreenDestination.route -> slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * There is no route check, so every forward arrival slides up whatever screen came before.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() = slideIntoContainer(SlideDirection.Up, AnimationSpecs.mediumTween)
}
