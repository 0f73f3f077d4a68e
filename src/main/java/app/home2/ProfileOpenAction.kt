/*
 * Opens the report screen for the user held in state. The user is read when the action is invoked,
 * not when it is built.
 */
package app.home2

import destinations.ReportUserScreenDestination
import e0.navigate
import j0.MutableState
import jp.nornevik.slo.common.models.User
import androidx.navigation.NavController

internal class ProfileOpenAction(private val navController: NavController, private val user: MutableState<User>) :
    () -> Unit {
    override fun invoke() {
        navController.navigate(ReportUserScreenDestination.invoke(readUser(user)))
    }
}
