package app.chat.usecase

import app.chat.ChatDataRepository

/**
 * Exposes one ChatDataRepository and carries no other state or behaviour.
 */
class ChatRepositoryHolderN(
    val chatDataRepository: ChatDataRepository
)
