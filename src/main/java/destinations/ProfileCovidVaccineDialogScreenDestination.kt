/*
 * Declares the navigation destination for the profile vaccine dialog, which carries one optional
 * integer, startIndex, as a query parameter. argsFrom rebuilds NavArgs from either a back stack
 * entry or a SavedStateHandle. invoke turns NavArgs or a raw Int? into a
 * ProfileCovidVaccineDialogRoute direction, and Content passes the restored value to
 * ProfileCovidVaccineDialogScreen.
 */
package destinations

import com.ramcosta.composedestinations.spec.Direction as DestinationFactory

import app.inject2.DialogScope
import com.ramcosta.composedestinations.navargs.primitives.DestinationsIntNavType as IntArgType
import app.profile.dialogs.ProfileCovidVaccineDialogScreen
import app.profile.dialogs.ProfileDialogFactory
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.navArgument
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder

object ProfileCovidVaccineDialogScreenDestination : TypedRoute<ProfileCovidVaccineDialogScreenDestination.NavArgs> {
    /**
     * startIndex sits in the query part after "?", so the path still matches when it is left out;
     * baseRoute below is the same path without it.
     */
    override val route = "profile_covid_vaccine_dialog_screen?startIndex={startIndex}"

    override val style = ProfileDialogFactory

    override fun argsFrom(navBackStackEntry: NavBackStackEntry): NavArgs {
        // A missing arguments bundle, a missing key or a value that is not an Int all give null
        // through the safe calls and the safe cast, so reading never throws.
        val navArgs = NavArgs(
            startIndex = navBackStackEntry.arguments?.get("startIndex") as? Int
        )
        return navArgs
    }

    override fun argsFrom(savedStateHandle: SavedStateHandle): NavArgs {
        val args = NavArgs(
            startIndex = savedStateHandle.get<Any>("startIndex") as? Int
        )
        return args
    }

    /**
     * Delegates to the Int? overload so both entry points build the direction the same way.
     */
    override fun invoke(navArgs: NavArgs): DestinationFactory =
        invoke(navArgs.startIndex)

    operator fun invoke(startIndex: Int?): DestinationFactory =
        ProfileCovidVaccineDialogRoute(startIndex)

    override val baseRoute = "profile_covid_vaccine_dialog_screen"

    @Composable
    override fun DialogScope<NavArgs>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<NavArgs>.() -> Unit
    ) {
        // The restored index is passed under the parameter name integer, and null is passed
        // through unchanged.
        ProfileCovidVaccineDialogScreen(
            navController = navController,
            integer = navArgs.startIndex
        )
    }

    override val deepLinks = listOf<NavDeepLink>()

    /**
     * The argument is declared nullable to match the Int? field and the optional query slot in
     * route.
     */
    override val arguments = listOf(
        navArgument("startIndex") {
            type = IntArgType
            nullable = true
        }
    )
    /**
     * 遷移先へ受け渡す引数を保持する data class
     */
    data class NavArgs(
        val startIndex: Int?,
    )
}
