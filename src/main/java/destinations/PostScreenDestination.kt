/*
 * Registers the post list screen as a navigation destination whose route carries one mandatory
 * user. invoke puts the user into the route, and the two argsFrom overloads rebuild it from a
 * SavedStateHandle or from a back-stack entry. Content hands the user to PostScreen, gets the view
 * model, collects its posts as state and starts the first load. Both argsFrom overloads throw a
 * RuntimeException when the user cannot be read, so the screen never composes without one.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.ramcosta.composedestinations.spec.Direction
import app.nav.destination.NavGraphDestinationRule
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import post.navigation.types.UserNavArgReader
import post.screens.PostScreen

object PostScreenDestination : Destination<PostScreenDestination.PostScreenNavArgs> {

    /**
     * Equality and hashing depend only on currentUser, so two args objects for the same user
     * compare equal.
     */
    data class PostScreenNavArgs(val currentUser: User) {
        override fun toString() = "NavArgs(currentUser=$currentUser)"
    }

    override val arguments
        get() = listOf(
            navArgument("currentUser") { type = UserNavArgReader.userNavType }
        )

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    /**
     * The placeholder is a path segment, so the user is required to match this route; baseRoute is
     * the same string without the placeholder.
     */
    override val route = "post_screen/{currentUser}"

    override val baseRoute = "post_screen"

    override fun argsFrom(
        savedStateHandle: SavedStateHandle
    ): PostScreenNavArgs = PostScreenNavArgs(
        currentUser = UserNavArgReader
            .read(savedStateHandle, "currentUser")
            ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
    )

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): PostScreenNavArgs =
        PostScreenNavArgs(
            currentUser = UserNavArgReader
                .read(navBackStackEntry, "currentUser")
                ?: throw RuntimeException("'currentUser' argument is mandatory, but was not present!")
        )

    override operator fun invoke(navArgs: PostScreenNavArgs): Direction = PostRoute(navArgs.currentUser)

    /**
     * The post list for the given user: the latest posts with their creators, loaded on entry. No
     * caller hands it dependencies, so the view model comes from the app's map.
     */
    @Composable
    override fun DestinationScope<PostScreenNavArgs>.Content() {
        val viewModel = hiltViewModel<PostViewModel>()
        // The delegate re-reads postsFlow's current value, so PostScreen recomposes with each new
        // list the flow emits.
        val posts by viewModel.postsFlow.collectAsState()
        // It is keyed on Unit, so loadPosts runs once when this content enters composition and not
        // again on recomposition.
        LaunchedEffect(Unit) { viewModel.loadPosts() }
        PostScreen(
            navController = navController,
            viewModel = viewModel,
            posts = posts,
            currentUser = navArgs.currentUser,
            scrollCallback = {},
            onSafetyToolsClicked = {},
            fetchNextPostsCallback = {},
        )
    }

    override val screenFactory: DestinationStyle = NavGraphDestinationRule
}
