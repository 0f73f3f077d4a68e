package app.discovery

import app.chat.ChatDataRepository

/**
 * This value holder holds the [ChatDataRepository].
 */
internal class ChatDataHolder(
    val chatDataRepository: ChatDataRepository
)
