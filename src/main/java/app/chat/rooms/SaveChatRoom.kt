/*
 * Observes the stored chat room by id and passes each non-null emission to a SendMessageLambda
 * that wraps the cache-update use case. The call suspends until that flow completes.
 */
package app.chat.rooms

import app.chat.usecase.SendMessageLambda
import chat2.ChatRoom
import jp.nornevik.slo.modules.chat.viewmodels.ChatViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach

suspend fun saveChatRoom(
    viewModel: ChatViewModel,
    chatRoom: ChatRoom
) {
    val useCase = viewModel.updateChatRoomCacheUseCase
    val params = SendMessageLambda(useCase)

    useCase.chatDataRepository.observeChatRoom(chatRoom.id).filterNotNull()
        .onEach(params::invoke)
        .collect()
}
