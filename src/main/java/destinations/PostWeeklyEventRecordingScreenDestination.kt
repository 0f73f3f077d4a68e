/*
 * Registers the weekly event recording screen as a destination with no arguments. Its route equals
 * baseRoute, and both argsFrom overloads return Unit because there is nothing to decode.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.scope.resultBackNavigator
import post.screens.PostWeeklyEventRecordingScreen
import app.nav.destination.ProxyDestinationRule

object PostWeeklyEventRecordingScreenDestination : UnitRoute {
    override val route = "post_weekly_event_recording_screen"
    override val style = ProxyDestinationRule
    override val baseRoute = "post_weekly_event_recording_screen"
    override val deepLinks = listOf<NavDeepLink>()
    override val arguments = listOf<NamedNavArgument>()
    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    /**
     * The result navigator is typed to Boolean, so the screen can return only a true or false
     * outcome to the screen that opened it.
     */
    @Composable
    override fun DestinationScope<Unit>.Content() {
        PostWeeklyEventRecordingScreen(
            navController,
            resultBackNavigator<Boolean>()
        )
    }
}
