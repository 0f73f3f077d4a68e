/*
 * Binds the privacy secret-access screen to a fixed route with no arguments, so its route and
 * baseRoute are the same string. argsFrom reads nothing and returns Unit, and Content only hands
 * the navController to the screen, with ProxyDestinationRule as its style.
 */
package destinations

import androidx.compose.ui.Modifier

import app.nav.destination.ProxyDestinationRule
import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import app.inject2.DialogScope
import navigation.DestinationScope
import profile.secretaccess.PrivacyManageSecretAccessScreen

/**
 * generated route for [PrivacyManageSecretAccessScreen] screen
 */
object PrivacyManageSecretAccessScreenDestination : UnitRoute {

    override val route: String = "privacy_manage_secret_access_screen"

    override val baseRoute: String
        get() = "privacy_manage_secret_access_screen"

    /**
     * There is nothing to extract, because arguments is empty.
     */
    override fun argsFrom(savedStateHandle: SavedStateHandle) {
    }

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val style = ProxyDestinationRule

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrivacyManageSecretAccessScreen(
            navController = navController,
        )
    }
}
