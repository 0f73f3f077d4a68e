package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.profile.dialogs.ProfileDialogFactory
import app.profile.dialogs.ProfileLastRelationshipDialogScreen
import androidx.navigation.navArgument
import app.nav.argtypes.IntArgType
import navigation.DestinationScope
import navigation.DestinationStyle
import app.inject2.DialogScope

/**
 * Destination of the last relationship profile dialog, with an optional start index.
 */
object ProfileLastRelationshipDialogScreenDestination : TypedRoute<ProfileLastRelationshipDialogScreenDestination.NavArgs> {
    override val route: String = "profile_last_relationship_dialog_screen"
    /**
     * The query form makes startIndex optional: the bare route still matches and yields a null
     * index.
     */
    override val routePattern: String = "$route?startIndex={startIndex}"
    override val deepLinks: List<NavDeepLink> = listOf()
    override val destinationType: DestinationStyle = ProfileDialogFactory
    override val arguments: List<NamedNavArgument> = listOf(
        navArgument("startIndex") {
            type = IntArgType
            // Must stay nullable to fit the query-style pattern; the key must equal the
            // placeholder in routePattern and the key read in both argsFrom overloads.
            nullable = true
        },
    )

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        // as? Int turns an absent or non-Int value into null instead of throwing.
        return NavArgs(
            startIndex = savedStateHandle.get<Any>("startIndex") as? Int,
        )
    }

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        return NavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int,
        )
    }

    @Composable
    override fun renderContent(
        scope: DestinationScope<NavArgs>,
        dependenciesContainerBuilder: @Composable (DialogScope<Unit>.() -> Unit)
    ) {
        ProfileLastRelationshipDialogScreen(
            scope.dialogScope,
            startIndex = scope.navArgs.startIndex,
        )
    }

    /**
     * A null startIndex passes straight through to the dialog.
     */
    operator fun invoke(
        startIndex: Int?,
    ): DestinationFactory = invoke(NavArgs(startIndex = startIndex))

    data class NavArgs(
        val startIndex: Int?
    )
}
