/*
 * A navigation-options lambda that pops the back stack up to the login screen route.
 */
package app.login.screens

import androidx.navigation.NavOptionsBuilder
import destinations.LoginScreenDestination

internal object NavigateToPopUpTarget : (NavOptionsBuilder) -> Unit {
    override fun invoke(navOptionsBuilder: NavOptionsBuilder) {
        // PopUpToInclusive sets inclusive, so the login entry itself is removed as well.
        navOptionsBuilder.popUpTo(LoginScreenDestination.route, PopUpToInclusive)
    }
}
