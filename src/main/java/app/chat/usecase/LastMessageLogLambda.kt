package app.chat.usecase

import logging.Logger2

class LastMessageLogLambda(private val roomId: String) {
    /**
     * Only logs; a null message is printed as the text "null".
     */
    suspend operator fun invoke(message: String?) {
        Logger2.log("GetLastMessageUseCase: $message - roomId: $roomId")
    }
}
