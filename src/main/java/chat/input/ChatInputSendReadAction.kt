/*
 * Click handler for the chat input. When the input is disabled, it uses the NavController held in
 * listState to open the unlock text message dialog, passing the view model's current streaks
 * value. When the input is enabled, a click does nothing.
 */
package chat.input

import destinations.UnlockTextMessageDialogScreenDestination
import com.ramcosta.composedestinations.navigation.navigate
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

internal class ChatInputSendReadAction(
    private val enabled: Boolean,
    private val listState: androidx.navigation.NavController,
    private val viewModel: ChatDetailViewModel
) : Function0<Unit> {
    override fun invoke() {
        // A disabled input opens the unlock dialog instead
        if (!enabled) {
            listState.navigate(
                UnlockTextMessageDialogScreenDestination(viewModel.currentStreaks.value)
            )
        }
    }
}
