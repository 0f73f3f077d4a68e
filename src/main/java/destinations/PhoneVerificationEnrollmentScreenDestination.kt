/*
 * Registers the phone verification enrollment screen as a destination with no arguments or deep
 * links. When shown, it hands the screen the scope's nav controller and a recipient for a Country
 * result from the country selection destination. This lets the screen open country selection and
 * get the chosen country back.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.login.screens.PhoneVerificationEnrollmentScreen
import app.nav.destination.ComposeDestinationRule
import jp.nornevik.slo.common.models.Country
import navigation.DestinationScope
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.scope.resultRecipient

object PhoneVerificationEnrollmentScreenDestination : UnitRoute {
    const val ROUTE: String = "phone_verification_enrollment_screen"
    override val route: String = ROUTE
    override val arguments: List<NamedNavArgument> = listOf()
    override val deepLinks: List<NavDeepLink> = listOf()
    override val style: DestinationStyle = ComposeDestinationRule
    /**
     * Equals the full route because nothing is appended to it.
     */
    override val baseRoute: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content() {
        val navigator = navController
        // Holds a result recipient, not a view model; it delivers the Country that the country
        // selection destination sends back.
        val viewModel = resultRecipient<CountrySelectionScreenDestination, Country>()

        PhoneVerificationEnrollmentScreen(
            navigator,
            viewModel
        )
    }
}
