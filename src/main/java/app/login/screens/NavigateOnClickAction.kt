/*
 * Packages navigation to phone verification enrollment as a reusable click handler object.
 */
package app.login.screens

import androidx.navigation.NavController
import app.navigation.NavigationHelper
import destinations.PhoneVerificationEnrollmentScreenDestination

/**
 * Because it is a ()->Unit, an instance fits anywhere a no-argument lambda such as onClick is
 * expected.
 */
class NavigateOnClickAction(
    private val navController: NavController
) : ()->Unit{
    override fun invoke(){
        NavigationHelper.navigate(
            navController = navController,
            route = PhoneVerificationEnrollmentScreenDestination
        )
    }
}
