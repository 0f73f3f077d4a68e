/*
 * Forwards the builder to NavigationHelper.navigateTo for the login screen, using
 * PopUpToInclusiveCopy, which sets the pop-up to inclusive.
 */
package app.login.screens

import androidx.navigation.NavOptionsBuilder
import app.ui.nav.NavigationHelper
import destinations.LoginScreenDestination

internal object NavigateWithRouteOptions : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        NavigationHelper.navigateTo(navOptionsBuilder, LoginScreenDestination, PopUpToInclusiveCopy)
    }
}
