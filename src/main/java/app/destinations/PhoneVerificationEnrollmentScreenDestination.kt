package destinations

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavDeepLink
import app.login.screens.PhoneVerificationEnrollmentScreen
import app.nav.destination.ComposeDestinationRule
import jp.nornevik.slo.common.models.Country
import navigation.DestinationScope
import navigation.dependencies.DependenciesContainerBuilder
import navigation.spec.DestinationStyle
import results.ViewModelResolver

/**
 * Takes no navigation arguments, so route and name are both the bare ROUTE string.
 */
object PhoneVerificationEnrollmentScreenDestination : AppComponent {
    const val ROUTE: String = "phone_verification_enrollment_screen"
    override val route: String = ROUTE
    override val arguments: List<NamedNavArgument> = listOf()
    override val deepLinks: List<NavDeepLink> = listOf()
    override val destinationType: DestinationStyle = ComposeDestinationRule
    override val name: String = ROUTE

    @Composable
    override fun DestinationScope<Unit>.Content(
        dependenciesContainerBuilder: @Composable DependenciesContainerBuilder<Unit>.() -> Unit
    ) {
        val navigator = navController
        // Receives the Country returned from CountrySelectionScreenDestination; the destination
        // class and the Country type together identify which result this screen reads.
        val viewModel = ViewModelResolver.resolveResultRecipient(backStackEntry, CountrySelectionScreenDestination::class.java, Country::class.java)

        PhoneVerificationEnrollmentScreen(
            navigator,
            viewModel
        )
    }
}
