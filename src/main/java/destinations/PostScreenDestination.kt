package destinations

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.inject2.ScopedDependencies
import app.nav.destination.NavGraphDestinationRule
import jp.nornevik.slo.common.models.User
import jp.nornevik.slo.modules.post.viewmodels.PostViewModel
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import post.navigation.types.UserNavArgReader
/*- PostScreen is not in the build yet
import post.screens.PostScreen
-*/

object PostScreenDestination : Destination {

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
     * The {currentUser} placeholder must match the name in arguments and in both argsFrom readers.
     * It is a path segment, so the argument can never be left out of the route.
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

    operator fun invoke(navArgs: PostScreenNavArgs) = PostRoute(navArgs.currentUser)

    @Composable
    override fun DestinationScope.Content(
        dependenciesContainerBuilder: @Composable ScopedDependencies.() -> Unit
    ) {
        // remember keeps one ScopedDependencies across recompositions, so the builder always
        // registers into the same container.
        val scopedDependencies = remember { ScopedDependencies(this) }
        // Must run before the getDependency calls below, which read what the builder registered.
        dependenciesContainerBuilder(scopedDependencies)

        val navArgs = navArgs<PostScreenNavArgs>()
        /*- PostScreen is not in the build yet
        PostScreen(
            navController = navController,
            viewModel = scopedDependencies.getDependency(PostViewModel::class),
            currentUserPosts = scopedDependencies.getDependency(),
            user = navArgs.currentUser,
            showMessage = scopedDependencies.getDependency(),
            onEdit = scopedDependencies.getDependency(),
            onDelete = scopedDependencies.getDependency()
        )
        -*/
    }

    override val screenFactory: DestinationStyle = NavGraphDestinationRule
}
