/*
 * Fixed message kinds, each carrying its type string; event kinds sit in a nested sealed group, so
 * a `when` can cover them apart.
 */
package app.model

sealed class MessageKind(val type: String) {
    object TextKind : MessageKind("text")
    object VoiceKind : MessageKind("voice")

    sealed class EventKind(type: String) : MessageKind(type) {
        object IceBreakerEvent : EventKind("event_ice_breaker")
        object TextUnlockedEvent : EventKind("event_text_message_unlocked")
    }
}
