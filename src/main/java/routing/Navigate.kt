package routing

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** compose-destinations' navigate(direction), by the name the profile top bar imports. */
fun NavController.navigate(direction: Direction) = navigate(direction.route)
