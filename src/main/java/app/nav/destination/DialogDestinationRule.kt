/*
 * Picks animations for screens using this style from the route of the other screen in the
 * transition. Routes that match no case return null, so this style supplies no animation for them,
 * and all matched cases use the plain tween.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.ChatDetailScreenDestination
//- import destinations.MatchScreenDestination (not in the build yet: its route is written out below)
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object DialogDestinationRule : DestinationStyle.Animated {
    /**
     * Leaving by back navigation never gets an animation from this style.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = null
    /**
     * initialState is the screen being left. Arriving from the match screen slides in leftward,
     * while arriving from the chat detail screen slides in rightward. The match route text must
     * stay equal to that screen's declared route, including both placeholders, or this case never
     * matches.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() = when(initialState.destination.route) {
        "match_screen?currentUser={currentUser}&matchedUser={matchedUser}" -> slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTween)
        ChatDetailScreenDestination.route -> slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * Only a forward move to the chat detail screen animates an exit.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition(): ExitTransition? = when (targetState.destination.route) {
        ChatDetailScreenDestination.route -> slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTween)
        else -> null
    }
    /**
     * Returning from the chat detail screen slides this screen back in rightward; returning from
     * the match screen gets no animation.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition(): EnterTransition? = when (initialState.destination.route) {
        ChatDetailScreenDestination.route -> slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTween)
        else -> null
    }
}
