package e0

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** compose-destinations' navigate(direction), by the name the profile rows import. */
fun NavController.navigate(direction: Direction) = navigate(direction.route)
