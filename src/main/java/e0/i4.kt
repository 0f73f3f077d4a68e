package e0

import androidx.navigation.NavController
import com.ramcosta.composedestinations.spec.Direction

/** Compose-destinations' navigate, as the decompiled callers name it (i4.t(navController, direction)). */
object i4 {
    fun t(navController: NavController, direction: Direction) = navController.navigate(direction.route)
}
