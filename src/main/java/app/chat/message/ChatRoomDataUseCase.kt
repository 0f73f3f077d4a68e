/*
 * Keeps a ChatDataRepository reference but declares no members.
 */
package app.chat.message

import app.chat.ChatDataRepository

class ChatRoomDataUseCase(
    private val chatDataRepository: ChatDataRepository
) {

}
