/*
 * Builds navigation options that pop the back stack up to and including the chat detail
 * destination.
 */
package chat.dialogs

import androidx.navigation.NavOptionsBuilder

import com.ramcosta.composedestinations.navigation.popUpTo

import destinations.ChatDetailScreenDestination

object NavigateWithPopUpLambda : (NavOptionsBuilder) -> Unit {
  override fun invoke(builder: NavOptionsBuilder) {
    builder.popUpTo(ChatDetailScreenDestination, PopUpToInclusiveLambda)
  }
}
