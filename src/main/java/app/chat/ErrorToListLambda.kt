/*
 * Reports a failure downstream as a single ChatMessage built from the exception message; a null
 * message becomes the text "null".
 */
package app.chat

import chat.ChatMessage
import kotlinx.coroutines.flow.FlowCollector

class ErrorToListLambda {

    suspend operator fun invoke(collector: FlowCollector<List<ChatMessage>>, exception: Throwable) {
        collector.emit(listOf(ChatMessage(exception.message.toString())))
    }
}
