/*
 * A navigation-options lambda that forwards the builder to NavigationHelper.navigateTo, with the
 * login screen destination and PopUpToRootGraph as the configuration change.
 */
package app.login.screens

import androidx.navigation.NavOptionsBuilder
import app.ui.nav.NavigationHelper
import destinations.LoginScreenDestination

internal object NavigateWithPopUpToStart : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        NavigationHelper.navigateTo(
            navOptionsBuilder = navOptionsBuilder,
            screen = LoginScreenDestination,
            configChange = PopUpToRootGraph
        )
    }
}
