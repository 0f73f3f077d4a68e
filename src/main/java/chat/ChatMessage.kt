/*
 * Chat message record stored in Firestore. Because every property has a default, the data class
 * gets a no-argument constructor, which Firestore's object mapper needs to rebuild it from a
 * document.
 */
package chat

import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.core.StableMarker
import app.model.MessageKind
import java.util.Date

data class ChatMessage(
    val content: String = "",
    val id: String = "",
    val type: String = MessageKind.TextKind.type,
    val sender: String = "",
    val recipient: String = "",
    val read: Boolean = false,
    val recordingLength: Int = 0,
    @Timestamped
    val timestamp: Date = Date()
): StableMarker()
