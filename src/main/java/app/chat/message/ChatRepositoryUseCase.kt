package app.chat.message

import app.chat.ChatDataRepository

class ChatRepositoryUseCase(
    private val chatDataRepository: ChatDataRepository
) {

}
