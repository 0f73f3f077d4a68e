package app.navigation

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** Opens the direction's route. */
fun NavController.navigateTo(direction: Direction) = navigate(direction.route)
