/*
 * Launches a coroutine that checks the chat by its key and sends an event for the given message id
 * only when that check passes.
 */
package app.chatdetails

import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.launch

fun deleteMessageIfAllowed(viewModel: ChatDetailViewModel, messageId: String) {
    viewModel.viewModelScope.launch {
        val isUnlocked = viewModel.checkIfUnlockedEventEmptyUseCase.isTextMessageLocked(viewModel.chatKey)
        // The send happens only when the check returns true.
        if (isUnlocked) {
            viewModel.sendUnlockedEventMessageUseCase.sendTextMessage(viewModel.chatKey, messageId)
        }
    }
}
