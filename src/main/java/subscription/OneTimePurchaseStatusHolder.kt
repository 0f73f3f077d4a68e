/*
 * Holds a OneTimePurchaseRepository as its single read-only property.
 */
package subscription

import app.chat.OneTimePurchaseRepository

class OneTimePurchaseStatusHolder(
    val oneTimePurchaseRepository: OneTimePurchaseRepository
)
