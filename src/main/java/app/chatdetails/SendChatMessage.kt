/*
 * Shows a new message at once, marks it pending, then sends it and tracks the outcome.
 */
package app.chatdetails

import androidx.lifecycle.viewModelScope
import app.model.MessageResult
import chat.ChatMessage
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.launch

fun sendChatMessage(viewModel: ChatDetailViewModel, message: ChatMessage) {
    viewModel.viewModelScope.launch {
        // Existing messages are sorted by timestamp, the new one is appended, then the list is reversed
        viewModel._messages.emit((viewModel._messages.value.sortedBy { it.timestamp } + message).reversed())
        // It stays pending until a Success result removes it.
        viewModel.pendingMessages.add(message)
        // With no current user the sender id is an empty string.
        viewModel.sendTextMessageUseCase.sendMessage(viewModel.chatKey, message, viewModel.currentUser.value?.id ?: "")
            .collect { result ->
                when (result) {
                    is MessageResult.Success -> {
                        // Removal needs the returned message to equal the pending one.
                        viewModel.pendingMessages.remove(result.message)
                    }
                    is MessageResult.Failure -> {
                        // A failed message is recorded as failed and also stays in the pending
                        // list.
                        viewModel.failedMessages.add(result.message as ChatMessage)
                    }
                    else -> {}
                }
            }
    }
}
