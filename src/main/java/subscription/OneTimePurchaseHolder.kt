package subscription

import chat.OneTimePurchaseRepository

class OneTimePurchaseHolder(
    val oneTimePurchaseRepository: OneTimePurchaseRepository
)
