/*
 * Click handler that moves the given NavController to the phone-and-email screen through the app's
 * go extension.
 */
package app.profile.settings

import androidx.navigation.NavController
import app.navigation.go
import destinations.PhoneAndEmailScreenDestination

class NavigatePhoneEmailAction(private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.go(PhoneAndEmailScreenDestination)
    }
}
