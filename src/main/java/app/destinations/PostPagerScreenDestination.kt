package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.comment.Post
import app.nav.destination.NavGraphDestinationRule
import post.screens.PostPagerScreen
import navigation.DestinationScope
import navigation.dependencies.DependenciesContainerBuilder
import navigation.spec.DestinationStyle
import results.ViewModelResolver

object PostPagerScreenDestination : AppComponent {
    const val ROUTE: String = "post_pager_screen"

    override val route: String
        get() = ROUTE
    override val arguments: List<NamedNavArgument>
        get() = listOf()
    override val deepLinks: List<NavDeepLink>
        get() = listOf()
    override val destinationType: DestinationStyle
        get() = NavGraphDestinationRule
    override val name: String
        get() = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        val navigator = navController
        // Receives the Post that ReportPostDestination sends back.
        val reportResult = ViewModelResolver.resolveResultRecipient(backStackEntry, ReportPostDestination::class.java, Post::class.java)
        // javaObjectType gives the boxed java.lang.Boolean; Boolean::class.java would be the
        // primitive boolean class.
        val postRecordingResult = ViewModelResolver.resolveResultRecipient(backStackEntry, PostRecordingScreenDestination::class.java, Boolean::class.javaObjectType)

        PostPagerScreen(navigator, reportResult, postRecordingResult)
    }
}
