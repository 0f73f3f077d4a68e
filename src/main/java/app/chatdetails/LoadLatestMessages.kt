/*
 * Loads the chat's initial messages in the view model's scope and publishes each emitted list as
 * the message state.
 */
package app.chatdetails

import androidx.lifecycle.viewModelScope
import chat.ChatMessage
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

fun loadLatestMessages(viewModel: ChatDetailViewModel) {
    viewModel.viewModelScope.launch {
        viewModel.getMessagesUseCase.loadInitialMessages(viewModel.chatKey)
            .catch {
                emptyList<ChatMessage>()
            }.collect {
                viewModel._messages.emit(it)
            }
    }
}
