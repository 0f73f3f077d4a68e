/*
 * Navigation options that pass their builder, the login destination and popUpToInclusiveLogin to
 * NavigationHelper.popUpTo.
 */
package app.login.screens

import androidx.navigation.NavOptionsBuilder
import app.navigation.NavigationHelper
import destinations.LoginScreenDestination

private val navigateToCountryListWithPopUp: NavOptionsBuilder.() -> Unit = {
    NavigationHelper.popUpTo(
        this,
        backStackRoute = LoginScreenDestination,
        block = popUpToInclusiveLogin
    )
}
