/*
 * Routes upload results for chat messages: a success drops the message from the view model's
 * pending list, a failure records it as failed, and other results are ignored.
 */
package app.chatdetails

import app.model.MessageResult
import chat.ChatMessage
import kotlinx.coroutines.flow.FlowCollector
import jp.nornevik.slo.modules.chat.chatdetails.viewmodels.ChatDetailViewModel

class ChatEventCollector(private val viewModel: ChatDetailViewModel): FlowCollector<MessageResult<ChatMessage>> {
    override suspend fun emit(value: MessageResult<ChatMessage>) {
        when (value) {
            is MessageResult.Success -> {
                // Removes the message that SendMessageLambda queued before uploading.
                viewModel.pendingMessages.remove(value.message)
            }
            is MessageResult.Failure -> {
                viewModel.failedMessages.add(value.message as ChatMessage)
            }
            else -> {}
        }
    }
}
