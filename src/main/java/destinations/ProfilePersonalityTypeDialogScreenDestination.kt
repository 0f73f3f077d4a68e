/*
 * Describes a navigation destination that opens ProfilePersonalityTypeDialogScreen with
 * ProfileDialogFactory as its style. Its single query argument, currentType, is a nullable String
 * defaulting to "". The argsFrom overloads read it into NavArgs. Content passes it to the screen
 * with null turned into "". The two invoke overloads wrap the value in a
 * ProfilePersonalityTypeDialogRoute, either from NavArgs or from a plain String that also defaults
 * to "".
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfilePersonalityTypeDialogScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Parameters:
 * - currentType: optional String, "" by default
 */
object ProfilePersonalityTypeDialogScreenDestination :
    TypedRoute<ProfilePersonalityTypeDialogScreenDestination.NavArgs> {
    override val route = "profile_personality_type_dialog_screen?currentType={currentType}"
    override val baseRoute: String get() = "profile_personality_type_dialog_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("currentType", builder = CurrentTypeArgument),
        )
    override val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * getString returns null when the arguments bundle or the key is missing, which the nullable
     * field accepts.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        NavArgs(
            currentType = navBackStackEntry.arguments?.getString("currentType"),
        )

    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(
            currentType = savedStateHandle["currentType"],
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        val currentType = navArgs.currentType

        // orEmpty turns a null currentType into "", so the screen always receives a non-null
        // selection; for example, null becomes "".
        ProfilePersonalityTypeDialogScreen(
            navController,
            selectedPersonalityType = currentType.orEmpty(),
        )
    }

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProfileDialogFactory
    override fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction = ProfilePersonalityTypeDialogRoute(
        navArgs.currentType,
    )

    /**
     * Lets callers build a Direction without creating NavArgs; calling it with no argument passes
     * "" just as NavArgs() would.
     */
    operator fun invoke(
        currentType: String? = "",
    ): com.ramcosta.composedestinations.spec.Direction = ProfilePersonalityTypeDialogRoute(
        currentType,
    )

    data class NavArgs(
        val currentType: String? = "",
    )
}
