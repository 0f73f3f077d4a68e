package navigation

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** Opens the direction's route. */
fun NavController.navigateTo(direction: Direction) = navigate(direction.route)

/** Takes the direction's entry (and those above it) off the back stack, if it is there. */
fun NavController.replaceWith(direction: Direction) = popBackStack(direction.route, inclusive = true)
