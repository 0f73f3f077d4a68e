/*
 * Registers the onboarding pager as a navigation destination with no arguments: its route equals
 * its base route, it uses the default screen style, and its content hands the scope's
 * navController to OnboardingPagerScreen.
 */
package destinations

import androidx.compose.runtime.Composable
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import onboarding.screens.OnboardingPagerScreen
import styles.DefaultScreenStyle

object OnboardingPagerScreenDestination: UnitRoute {

    override val baseRoute = "onboarding_pager_screen"

    override val route = baseRoute

    override val style: DestinationStyle = DefaultScreenStyle

    @Composable
    override fun DestinationScope<Unit>.Content() {

        val navController = this.navController

        OnboardingPagerScreen(
            navController = navController
        )
    }

}
