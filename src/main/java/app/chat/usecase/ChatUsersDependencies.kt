package app.chat.usecase

import app.chat.ChatDataRepository
import app.chat.UserRepository

/**
 * ChatUsersLambda casts userDataRepository to UserProfileRepository (UsersRepository is one), so pass that type.
 */
class ChatUsersDependencies(
    val chatDataRepository: ChatDataRepository,
    val userDataRepository: UserRepository
)
