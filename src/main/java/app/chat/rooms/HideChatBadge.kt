/*
 * Reads the first value of the badge use case's flow for a user and pushes it into the view
 * model's shouldHideBadge.
 */
package app.chat.rooms

import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.flow.first

suspend fun hideChatBadge(
    viewModel: ChatViewModel,
    uid: String
) {
    viewModel.shouldHideBadge.emit(observeBadge(viewModel, uid))
}

private suspend fun observeBadge(viewModel: ChatViewModel, uid: String) =
    viewModel.shouldHideChatBarBadgeUseCase
        .observeBadge(uid)
        .first()
