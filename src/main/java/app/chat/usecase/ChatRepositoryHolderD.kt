package app.chat.usecase

import app.chat.ChatDataRepository

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderD(
    val chatDataRepository: ChatDataRepository
)
