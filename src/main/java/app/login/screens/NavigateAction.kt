/*
 * Callable action that sends the given NavController to the phone verification enrollment screen
 * each time it is invoked.
 */
package app.login.screens

import androidx.navigation.NavController
import app.navigation.navigate
import destinations.PhoneVerificationEnrollmentScreenDestination

class NavigateAction(
val navController: NavController
): () -> Unit {
override fun invoke() {
navController.navigate(PhoneVerificationEnrollmentScreenDestination)
}
}
