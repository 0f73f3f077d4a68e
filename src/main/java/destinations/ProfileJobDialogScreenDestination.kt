/*
 * Describes the profile job dialog destination, whose two string arguments are optional query
 * parameters rather than path segments. invoke turns a NavArgs into a ProfileJobDialogRoute. When
 * the entry is shown, argsFrom reads the same keys back and Content passes them to
 * ProfileJobDialogScreen as jobTitle and jobCompany. Unlike the other dialog destinations here, a
 * missing value becomes null instead of an exception.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import com.ramcosta.composedestinations.navargs.primitives.DestinationsStringNavType as StringArgType
import com.ramcosta.composedestinations.spec.Direction as DestinationFactory
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import app.profile.dialogs.ProfileDialogFactory
import jp.nornevik.slo.modules.profile.tabs.edit.screens.dialogs.ProfileJobDialogScreen
import androidx.navigation.navArgument
import androidx.navigation.NavDeepLink as DeepLink
import navigation.DestinationScope
import androidx.navigation.NamedNavArgument as NavArgument
import androidx.navigation.NavBackStackEntry

object ProfileJobDialogScreenDestination: TypedRoute<ProfileJobDialogScreenDestination.NavArgs> {

    data class NavArgs(
        val currentJobTitle : String?,
        val currentCompany : String?)

    /**
     * The query syntax after the question mark lets either value be absent from a built route,
     * unlike the path placeholders used by the error and subscription failure dialogs.
     */
    override val route: String = "profile_job_dialog_screen?currentJobTitle={currentJobTitle}&currentCompany={currentCompany}"

    override val baseRoute: String
        get() = "profile_job_dialog_screen"

    override val style: DestinationStyle = ProfileDialogFactory

    override val deepLinks: List<DeepLink>
        get() = emptyList()

    override val arguments: List<NavArgument>
        get() = listOf(
            navArgument("currentJobTitle") {
                type = StringArgType
                // Marked nullable so a null title can be carried, which agrees with the String?
                // fields of NavArgs.
                nullable = true
            },
            navArgument("currentCompany") {
                type = StringArgType
                nullable = true
            }
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content() {
        val (currentJobTitle, currentCompany) = navArgs
        ProfileJobDialogScreen(
            navController,
            jobTitle = currentJobTitle,
            jobCompany = currentCompany
        )
    }

    override operator fun invoke(navArgs: NavArgs): DestinationFactory =
        ProfileJobDialogRoute(navArgs.currentJobTitle, navArgs.currentCompany)

    /**
     * Absent keys yield null, so opening the dialog with no current job gives NavArgs(null, null)
     * rather than an error.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) = NavArgs(
        currentJobTitle = savedStateHandle.get<String>("currentJobTitle"),
        currentCompany = savedStateHandle.get<String>("currentCompany")
    )

    /**
     * The safe call covers an entry with no arguments bundle at all, giving the same pair of
     * nulls.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = NavArgs(
        currentJobTitle = navBackStackEntry.arguments?.getString("currentJobTitle"),
        currentCompany = navBackStackEntry.arguments?.getString("currentCompany")
    )
}
