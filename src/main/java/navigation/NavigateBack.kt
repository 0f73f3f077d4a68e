package navigation

import androidx.navigation.NavController

/** Leaves the current destination (the avatar selection's back step). */
fun NavController.navigateBack() = popBackStack()
