package onboarding.screens

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction
import navigation.NavigationHelper

/** NavigationHelper.navigate as the transfer screen calls it: opens the direction's route. */
fun NavigationHelper.navigate(navController: NavController, direction: Direction) =
    navController.navigate(direction.route)
