package app.chat.usecase

import app.chat.ChatDataRepository

/**
 * The repository that SendMessageLambda uses to update chat rooms.
 */
class ChatRepositoryHolderP(
    val chatDataRepository: ChatDataRepository
)
