/*
 * Keeps the view model's streak state in sync with the chat room's streak stream.
 */
package app.chatdetails

import androidx.lifecycle.viewModelScope
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel
import kotlinx.coroutines.launch

fun loadStreaks(viewModel: ChatDetailViewModel) {
    viewModel.viewModelScope.launch {
        // Each emission overwrites the previous streaks.
        viewModel.getStreaksUseCase.observeChatRoom(viewModel.chatKey)
            .collect { streaks ->
                viewModel._currentStreaks.value = streaks
            }
    }
}
