package chat

/**
 * A chat message's delivery state as the bubbles show it.
 */
enum class MessageStatus {
    PENDING,
    SENT,
    READ,
    FAILED
}
