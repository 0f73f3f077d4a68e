package subscription

import chat.OneTimePurchaseRepository

class OneTimePurchaseStatusHolder(
    val oneTimePurchaseRepository: OneTimePurchaseRepository
)
