/*
 * Writes a chat message into a new auto-ID document under the room's messages subcollection, then
 * emits a Success with the message carrying that generated ID.
 */
package app.chat

import app.model.MessageResult
import chat.ChatMessage
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.tasks.await

internal class SendMessageLambda(
    private val repository: ChatRoomRepository,
    private val chatRoomId: String,
    private val message: ChatMessage
): suspend (FlowCollector<MessageResult<ChatMessage>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<MessageResult<ChatMessage>>) {
        // document() only builds a reference with a fresh ID; nothing is stored until set runs.
        val newDoc = repository
            .chatRoomsCollection
            .document(chatRoomId)
            .collection("messages")
            .document()

        var messageId = ""

        messageId = newDoc.id

        // Awaiting set means a failed write throws here and no Success is emitted.
        newDoc.set(message.copy(id = newDoc.id)).await()
        // The timestamp update is not awaited
        newDoc.update(mapOf("timestamp" to FieldValue.serverTimestamp()))

        collector.emit(MessageResult.Success(message.copy(id = messageId)))
    }
}
