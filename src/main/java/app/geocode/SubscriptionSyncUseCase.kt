/*
 * Reconciles the stored subscription state with the purchases the billing client reports for a
 * uid. Each query runs SubscriptionSupportCheck inside a callbackFlow and keeps only the first
 * list it emits. With no purchases, it asks the repository to refresh the uid's subscriptions and
 * stops; otherwise it queries again and records every purchase.
 */
package app.geocode

import app.billing.BillingManager
import app.billing.SubscriptionSupportCheck
import app.chat.SubscriptionRepository
import app.profile.update.setSubscriptionActive
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.firstOrNull
import logging.Logger2

class SubscriptionSyncUseCase(
    private val subscriptionRepository: SubscriptionRepository,
    private val billPayHelper: BillingManager,
) {

    suspend operator fun invoke(uid: String) = syncSubscription(uid)

    suspend fun syncSubscription(uid: String) {
        // firstOrNull suspends until the first list arrives, then stops collecting the
        // callbackFlow.
        var listOfPurchases = callbackFlow {
            SubscriptionSupportCheck(billPayHelper).check(this)
        }.firstOrNull()

        // Null (the flow closed without a value) and an empty list both count as expired.
        if (listOfPurchases.isNullOrEmpty()) {
            Logger2.log("Subscription: expired")
            subscriptionRepository.refreshSubscriptions(uid)
            return
        } else {
            Logger2.log("Subscription: active - $listOfPurchases")
        }

        listOfPurchases = callbackFlow {
            SubscriptionSupportCheck(billPayHelper).check(this)
        }.firstOrNull()

        // Each purchase is stored under its orderId as the transaction id, and the cached active
        // flag is set to true once per purchase; a null second result writes nothing.
        listOfPurchases?.forEach {
            // Subscription purchases
            val purchaseInfo = PurchaseHistoryData(
                orderId = it.orderId,
                isRenewal = it.isAutoRenewing,
                isAcknowledged = it.isAcknowledged,
            )

            subscriptionRepository.historyRef(
                uid = uid,
                transactionId = purchaseInfo.orderId,
                data = purchaseInfo
            )
            setSubscriptionActive(
                preferences = subscriptionRepository.subscriptionCache,
                value = true
            )
        }
    }
}
