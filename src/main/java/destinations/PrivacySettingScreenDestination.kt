/*
 * Registers the privacy setting screen as a destination with no arguments. It is reached by the
 * fixed route "privacy_setting_screen" and shown with ProxyDestinationRule as its style. Content
 * passes only the scope's navController to PrivacySettingScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.nav.destination.ProxyDestinationRule
import app.profile.privacy.PrivacySettingScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction

object PrivacySettingScreenDestination : DirectionDestination {

    override val baseRoute: String
        get() = "privacy_setting_screen"

    override val route: String = "privacy_setting_screen"

    override val arguments: List<NamedNavArgument>
        get() = emptyList()

    override val deepLinks: List<NavDeepLink>
        get() = emptyList()

    override val style: DestinationStyle = ProxyDestinationRule

    override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit

    override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

    /**
     * Since navArgs is Unit, the object is its own Direction, so navigating to it always targets
     * the plain route string.
     */
    override fun invoke(navArgs: Unit): Direction = this

    @Composable
    override fun DestinationScope<Unit>.Content() {
        PrivacySettingScreen(
            navController
        )
    }
}
