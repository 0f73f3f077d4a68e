/*
 * Declares the report-post screen as a destination whose route carries a mandatory Post. invoke
 * places the post into the route, and the argsFrom overloads decode it through the nav type
 * exposed by PostNavArgReader. Content passes the decoded post, together with a
 * ReportPostViewModel obtained through hiltViewModel, to ReportPostScreen. ProxyDestinationRule is
 * the style.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.comment.Post
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.spec.Direction
import app.nav.destination.ProxyDestinationRule
import app.safetytools.ui.ReportPostScreen
import jp.nornevik.slo.modules.safetytools.ReportPostViewModel
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import post.navigation.types.PostNavArgReader

object ReportPostDestination : TypedDestination<ReportPostDestination.ReportPostNavArgs> {

    data class ReportPostNavArgs(val post: Post) {
        override fun toString() = "NavArgs(post=$post)"
    }

    override val arguments
        get() = listOf(
            navArgument("post") { type = PostNavArgReader.postNavType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The post is a path segment, so the route only matches when one is supplied.
     */
    override val route = "report_post_screen/{post}"

    override val baseRoute = "report_post_screen"

    /**
     * A null decode throws, so a missing post fails at argument parsing instead of the screen
     * rendering with no post.
     */
    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): ReportPostNavArgs = ReportPostNavArgs(
        post = PostNavArgReader.postNavType
            .get(savedStateHandle, "post")
            ?: throw RuntimeException("'post' argument is mandatory, but was not present!")
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): ReportPostNavArgs =
        ReportPostNavArgs(
            post = PostNavArgReader.postNavType
                .get(navBackStackEntry, "post")
                ?: throw RuntimeException("'post' argument is mandatory, but was not present!")
        )

    override operator fun invoke(navArgs: ReportPostNavArgs): Direction = ReportPostRoute(navArgs.post)

    @Composable
    override fun DestinationScope<ReportPostNavArgs>.Content() {
        ReportPostScreen(
            navController = navController,
            viewModel = hiltViewModel<ReportPostViewModel>(),
            post = navArgs.post
        )
    }

    override val style: DestinationStyle = ProxyDestinationRule
}
