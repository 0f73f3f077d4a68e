/*
 * Pairs the user and chat repositories in one object for callers.
 */
package app.discovery

import app.chat.ChatDataRepository
import app.chat.UserRepository

class UserAndChatRepos(
    val userDataRepository: UserRepository,
    val chatDataRepository: ChatDataRepository
)
