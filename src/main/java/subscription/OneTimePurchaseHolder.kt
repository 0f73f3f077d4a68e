/*
 * Holds a OneTimePurchaseRepository, exposed as a read-only property.
 */
package subscription

import app.chat.OneTimePurchaseRepository

class OneTimePurchaseHolder(
    val oneTimePurchaseRepository: OneTimePurchaseRepository
)
