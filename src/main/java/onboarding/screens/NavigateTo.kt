package onboarding.screens

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction
import navigation.NavigationHelper

/**
 * NavigationHelper.navigate as the transfer screen calls it: opens the direction's route and pops
 * everything up to the start, inclusive, as the login's way home does, so Back leaves the app.
 */
fun NavigationHelper.navigate(navController: NavController, direction: Direction) =
    navController.navigate(direction.route) { popUpTo(navController.graph.id) { inclusive = true } }
