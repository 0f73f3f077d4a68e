/*
 * Declares a dialog destination that takes one mandatory string argument, the image, carried as a
 * single path segment. invoke wraps NavArgs in a ProfileImageQuickLookRoute for navigation. On
 * arrival, argsFrom rebuilds NavArgs from either the SavedStateHandle or the back-stack entry,
 * throwing a RuntimeException if the string is missing. Content passes the image to
 * ProfileImageQuickLookDialogScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.Direction
import dialogs.DialogDestinationRule
import app.profile.overview.ProfileImageQuickLookDialogScreen

object ProfileImageQuickLookDialogScreenDestination : TypedRoute<ProfileImageQuickLookDialogScreenDestination.NavArgs> {
    /**
     * The {image} placeholder must match the "image" key that the navArgument declaration and both
     * argsFrom readers use.
     */
    override val route = "profile_image_quick_look_dialog_screen/{image}"
    override val style = DialogDestinationRule
    override val baseRoute = "profile_image_quick_look_dialog_screen"
    override val deepLinks = listOf<NavDeepLink>()
    override val arguments = listOf(
        navArgument("image") { type = StringArgType },
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        savedStateHandle.run {
            NavArgs(
                image = get<String>("image")
                    ?: throw RuntimeException("'image' argument is mandatory, but was not present!"),
            )
        }

    /**
     * This reads from the entry's argument Bundle. A null bundle and a missing key both fall
     * through to the throw.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        navBackStackEntry.run {
            NavArgs(
                image = arguments?.getString("image")
                    ?: throw RuntimeException("'image' argument is mandatory, but was not present!"),
            )
        }

    override fun invoke(navArgs: NavArgs): Direction = ProfileImageQuickLookRoute(navArgs.image)

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val image = navArgs.image
        ProfileImageQuickLookDialogScreen(
            navController = navController,
            image = image,
        )
    }

    data class NavArgs(
        val image: String,
    )
}
