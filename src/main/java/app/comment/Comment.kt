/*
 * Holds one comment record with its sender, recipient, likes, amplitude samples and voice fields;
 * its type string defaults to the voice kind.
 */
package app.comment

import app.core.StableMarker as Message
import com.google.firebase.firestore.ServerTimestamp as Timestamped
import app.model.MessageKind
import java.util.Date

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, which Firestore object
 * mapping needs; createdAt carries Firestore's ServerTimestamp annotation under the alias
 * Timestamped.
 */
data class Comment(
    val id: String = "",
    val content: String = "",
    val type: String = MessageKind.VoiceKind.type,
    val sender: String = "",
    val recipient: String = "",
    val recordingLength: Int = 0,
    @field:Timestamped
    val createdAt: Date = Date(),
    val likes: MutableList<String> = mutableListOf(),
    val amplitude: List<Int> = emptyList(),
    // A voice comment: the recorded file, its download URL once uploaded, and its heading.
    val audioPath: String = "",
    val voiceUrl: String = "",
    val title: String = "",
    val name: String = "",
    val rating: Int = 0
): Message()
