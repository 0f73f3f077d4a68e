package subscription

import chat.OneTimePurchaseRepository

class OneTimePurchaseArgs(
    val oneTimePurchaseRepository: OneTimePurchaseRepository,
    uid: String
)
