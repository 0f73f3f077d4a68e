package app.comment

import annotations.Timestamped
import model.Message
import app.model.MessageKind
import java.util.Date

/**
 * By default this is a voice comment stamped at construction time; copy() shares the same likes
 * list.
 */
data class Comment(
    val id: String = "",
    val content: String = "",
    val type: String = MessageKind.VoiceKind.type,
    val sender: String = "",
    val recipient: String = "",
    val recordingLength: Int = 0,
    @Timestamped
    val createdAt: Date = Date(),
    val likes: MutableList<String> = mutableListOf(),
    val amplitude: List<Int> = emptyList()
): Message()
