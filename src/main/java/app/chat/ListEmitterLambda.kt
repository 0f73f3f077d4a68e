/*
 * When an error reaches it, emits a one-element list holding a default ChatRoom and ignores the
 * throwable.
 */
package app.chat

import chat2.ChatRoom
import kotlinx.coroutines.flow.FlowCollector

class ListEmitterLambda : suspend (FlowCollector<List<ChatRoom>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<ChatRoom>>, th: Throwable) {
        collector.emit(listOf(ChatRoom()))
    }
}
