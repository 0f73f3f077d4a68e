/*
 * Animates screens using this style by the route of the other screen in the transition. Forward
 * moves to or from profile overview, report post or likes pager slide leftward. Returning from
 * those screens, or from post recording or comments, slides rightward. Back exits never animate,
 * and all slides use the eased tween.
 */
package app.nav.destination

import app.media.AnimationSpecs
import destinations.CommentsScreenDestination
import destinations.LikesPagerScreenDestination
import destinations.PostRecordingScreenDestination
import destinations.ProfileOverviewScreenDestination
import destinations.ReportPostDestination
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.navigation.NavBackStackEntry
import com.ramcosta.composedestinations.spec.DestinationStyle

object NavGraphDestinationRule : DestinationStyle.Animated {
    /**
     * Back navigation away from this screen gets no exit animation, whatever the destination.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popExitTransition(): ExitTransition? = null
    /**
     * initialState is the screen being left, so arriving here from one of the three listed screens
     * slides in leftward.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.enterTransition() = when (initialState.destination.route) {
        ProfileOverviewScreenDestination.route, ReportPostDestination.route, LikesPagerScreenDestination.route ->
            slideIntoContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
        else -> null
    }
    /**
     * Checks the same three routes as enterTransition but on the target, so opening one of them
     * pushes this screen out to the left.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.exitTransition() = when (targetState.destination.route) {
        ProfileOverviewScreenDestination.route, ReportPostDestination.route, LikesPagerScreenDestination.route ->
            slideOutOfContainer(SlideDirection.Left, AnimationSpecs.fastTweenEased)
        else -> null
    }
    /**
     * The list is wider than in the forward callbacks: backing out of comments or post recording
     * also slides this screen back in rightward.
     */
    override fun AnimatedContentTransitionScope<NavBackStackEntry>.popEnterTransition() = when (initialState.destination.route) {
        ProfileOverviewScreenDestination.route, LikesPagerScreenDestination.route, ReportPostDestination.route,
        PostRecordingScreenDestination.route, CommentsScreenDestination.route ->
            slideIntoContainer(SlideDirection.Right, AnimationSpecs.fastTweenEased)
        else -> null
    }
}
