/*
 * Turns a throwable into a one-message chat list and emits it; a null message becomes the text
 * "null".
 */
package app.chat

import chat.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ErrorMessageHandler(
    private val collector: FlowCollector<List<ChatMessage>>,
    private val error: Throwable
) {
    suspend fun handle() {
        val errorState = listOf(
            ChatMessage(error.message.toString())
        )
        collector.emit(errorState)
    }
}
