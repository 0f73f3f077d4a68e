/*
 * Opens a compose-destinations Direction through the library's navigate extension on the given
 * controller.
 */
package app.navigation

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction

/** Navigation calls of the login screens. */
object NavigationHelper {
    fun navigate(navController: NavController, route: Direction) = navController.navigate(route)
}
