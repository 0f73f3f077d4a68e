/*
 * Fetches messages older than a timestamp and adds each fetched batch to the end of the shown
 * list.
 */
package app.chatdetails

import androidx.lifecycle.viewModelScope
import chat.ChatMessage
import java.util.Date
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

fun loadOlderMessages(viewModel: ChatDetailViewModel, lastTimestamp: Date) {
    viewModel.viewModelScope.launch {
        // Each batch goes after the current list: current [a, b] plus batch [c] gives [a, b, c].
        // Errors leave the list unchanged.
        viewModel.getMessagesNextUseCase.loadMoreMessages(viewModel.chatKey, lastTimestamp)
            .catch {
                emptyList<ChatMessage>()
            }.collect { olderMsgs ->
                viewModel._messages.emit(viewModel._messages.value + olderMsgs)
            }
    }
}
