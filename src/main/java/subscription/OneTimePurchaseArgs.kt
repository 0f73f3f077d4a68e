/*
 * Bundles the one-time purchase repository with a uid constructor argument.
 */
package subscription

import app.chat.OneTimePurchaseRepository

class OneTimePurchaseArgs(
    val oneTimePurchaseRepository: OneTimePurchaseRepository,
    uid: String
)
