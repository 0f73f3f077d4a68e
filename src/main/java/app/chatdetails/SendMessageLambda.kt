/*
 * Sends a voice message: it shows a temporary message at once, marks it pending, then uploads it
 * and lets ChatEventCollector settle the result.
 */
package app.chatdetails

import app.model.MessageKind
import chat.ChatMessage
import kotlinx.coroutines.flow.onStart
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class SendMessageLambda(private val viewModel: ChatDetailViewModel) {
    suspend operator fun invoke() {
        val tempMessage = ChatMessage(
            content = viewModel.getChatRoomId(),
            sender = viewModel.currentUser.value?.id ?: "",
            recipient = viewModel.partnerUser.value?.id ?: "",
            type = MessageKind.VoiceKind.type,
            recordingLength = viewModel.audioPlayDelegate.prepareAndGetDuration(viewModel.getChatRoomId())
        )

        // Sorting oldest first, appending, then reversing puts the new message at index 0;
        // timestamps [3,1,2] become [new,3,2,1].
        viewModel._messages.emit(
            (viewModel._messages.value.sortedWith(TimestampComparator()) + tempMessage).reversed()
        )
        // Added before the upload starts, so a Success result from the collector finds it to
        // remove.
        viewModel.pendingMessages.add(tempMessage)
        // onStart resets the audio state before upstream emits; each result then goes to
        // ChatEventCollector.
        viewModel.sendVoiceMessageUseCase.uploadAndSendVoice(
                chatRoomId = viewModel.getChatKey(),
                message = tempMessage,
                lastMessageId = viewModel.currentUser.value?.id ?: "",
                filePath = viewModel.getChatRoomId()
            )
            .onStart(RefreshChatLambda(viewModel)::invoke)
            .collect(ChatEventCollector(viewModel))
    }
}
