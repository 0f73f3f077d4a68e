package app.chat.usecase

import logging.Logger2

class TextMessageEligibilityLambda {
    /**
     * Only logs the value; nothing is returned, stored or emitted.
     */
    suspend operator fun invoke(eligibility: Boolean) {
        Logger2.log("getTextMessageEligibility: $eligibility")
    }
}
