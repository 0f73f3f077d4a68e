/*
 * Describes a navigation destination that opens ProfileExerciseDialogScreen with
 * ProfileDialogFactory as its style. It takes one optional integer, startIndex, passed as a query
 * parameter. Either argsFrom overload rebuilds NavArgs from a back stack entry or a
 * SavedStateHandle. Content hands the value to the screen as initialIndex. Invoking the object
 * with NavArgs wraps the index in a ProfileExerciseDialogRoute.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import app.profile.dialogs.ProfileDialogFactory
import app.profile.ProfileExerciseDialogScreen
import com.ramcosta.composedestinations.scope.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

/**
 * Parameters:
 * - startIndex: optional Int, may be null
 */
object ProfileExerciseDialogScreenDestination :
    TypedRoute<ProfileExerciseDialogScreenDestination.NavArgs> {
    override val route = "profile_exercise_dialog_screen?startIndex={startIndex}"
    override val baseRoute: String get() = "profile_exercise_dialog_screen"
    override val arguments: List<NamedNavArgument>
        get() = listOf(
            navArgument("startIndex", builder = StartIndexArgument),
        )
    override val deepLinks: List<NavDeepLink> get() = emptyList()

    /**
     * The safe cast `as? Int` yields null when the key is missing or holds a different type, so a
     * missing index is never an error.
     */
    override fun argsFrom(navBackStackEntry: NavBackStackEntry) =
        NavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int,
        )

    /**
     * Reads the same key as the back-stack overload and treats it the same way, so both sources
     * give equal NavArgs for equal input.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) =
        NavArgs(
            startIndex = savedStateHandle.get<Any>("startIndex") as? Int,
        )

    @Composable
    override fun DestinationScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // May be null, and the screen receives it unchanged as initialIndex.
        val startIndex = navArgs.startIndex

        ProfileExerciseDialogScreen(
            navController,
            initialIndex = startIndex,
        )
    }

    override val style: com.ramcosta.composedestinations.spec.DestinationStyle = ProfileDialogFactory
    override fun invoke(navArgs: NavArgs): com.ramcosta.composedestinations.spec.Direction = ProfileExerciseDialogRoute(
        navArgs.startIndex,
    )

    data class NavArgs(
        val startIndex: Int?,
    )
}
