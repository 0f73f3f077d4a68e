/*
 * A navigation-options lambda that hands the builder to NavigationHelper.navigateTo, with the
 * login screen as the target and PopUpToGraphStart as the configuration change.
 */
package app.login.screens

import androidx.navigation.NavOptionsBuilder
import app.ui.nav.NavigationHelper
import destinations.LoginScreenDestination

internal object NavigateToRouteOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        NavigationHelper.navigateTo(
            navOptionsBuilder = navOptionsBuilder,
            screen = LoginScreenDestination,
            configChange = PopUpToGraphStart
        )
    }
}
