package app.chat.message

import app.chat.ChatDataRepository

class ChatDataUseCase(
    private val chatDataRepository: ChatDataRepository
) {

}
