package app.chat.usecase

import chat.ChatMessage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits one count for each list that upstream emits.
 */
class OtherSenderCountFlow(
    private val upstream: Flow<List<ChatMessage>>,
    private val sender: String
) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(OtherSenderCountCollector(collector, sender))
    }
}

// Emits how many messages were not sent by the given sender
class OtherSenderCountCollector(
    private val downstream: FlowCollector<Int>,
    private val sender: String
) : FlowCollector<List<ChatMessage>> {
    override suspend fun emit(value: List<ChatMessage>) {
        // 5 messages with 2 from sender emit 3; an empty list emits 0.
        downstream.emit(value.filter { it.sender != sender }.size)
    }
}
