/*
 * Defines an argument-free destination that shows the post pager. Content registers two result
 * recipients: one takes a Post from ReportPostDestination and the other a Boolean from
 * PostRecordingScreenDestination. It hands both recipients and the navigation controller to
 * PostPagerScreen. The properties are getters, so each read returns the constant or builds a new
 * empty list.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.comment.Post
import app.nav.destination.NavGraphDestinationRule
import post.screens.PostPagerScreen
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.scope.resultRecipient

object PostPagerScreenDestination : UnitRoute {
    const val ROUTE: String = "post_pager_screen"

    override val route: String
        get() = ROUTE
    override val arguments: List<NamedNavArgument>
        get() = listOf()
    override val deepLinks: List<NavDeepLink>
        get() = listOf()
    override val style: DestinationStyle
        get() = NavGraphDestinationRule
    override val baseRoute: String
        get() = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = navController
        // Receives the Post that ReportPostDestination sends back.
        val reportResult = resultRecipient<ReportPostDestination, Post>()
        // javaObjectType gives the boxed java.lang.Boolean; Boolean::class.java would be the
        // primitive boolean class.
        val postRecordingResult = resultRecipient<PostRecordingScreenDestination, Boolean>()

        // The cast throws ClassCastException if navController is not a NavHostController.
        PostPagerScreen(navigator as androidx.navigation.NavHostController, reportResult, postRecordingResult)
    }
}
