package chat.input

import androidx.navigation.NavController
import com.ramcosta.composedestinations.navigation.navigate
import com.ramcosta.composedestinations.spec.Direction
import navigation.NavigationHelper

/** NavigationHelper.navigate as the chat's actions call it. */
internal fun NavigationHelper.navigate(navController: NavController, direction: Direction) = navController.navigate(direction)
