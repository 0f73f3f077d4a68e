/*
 * Registers the chat screen as a navigation destination that takes no arguments, uses the dialog
 * style and renders ChatScreen with the current nav controller.
 */
package destinations

import androidx.compose.runtime.Composable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import app.chat.screen.ChatScreen
import com.ramcosta.composedestinations.navigation.DependenciesContainerBuilder
import navigation.DestinationScope
import com.ramcosta.composedestinations.spec.DestinationStyle
import com.ramcosta.composedestinations.spec.Direction
import app.nav.destination.DialogDestinationRule

object ChatScreenDestination : UnitRoute {
   override val route: String = "chat_screen"

   override val style: DestinationStyle = DialogDestinationRule

   override val arguments: List<NamedNavArgument> get() = emptyList()

   override val deepLinks: List<NavDeepLink> get() = emptyList()

   override val baseRoute: String get() = "chat_screen"

   /**
    * There are no arguments to read, so both argsFrom overloads return Unit whatever the saved
    * state or back stack entry holds.
    */
   override fun argsFrom(savedStateHandle: SavedStateHandle) = Unit

   override fun argsFrom(navBackStackEntry: NavBackStackEntry) = Unit
   /**
    * The object is its own Direction, so navigating here always uses the fixed route
    * "chat_screen".
    */
   override fun invoke(navArgs: Unit): Direction {
      return this
   }

   @Composable
   override fun DestinationScope<Unit>.Content() {
      ChatScreen(
         navController = navController,
      )
   }
}
