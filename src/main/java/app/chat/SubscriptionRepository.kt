/*
 * Declares per-user subscription refresh and save, a local DataStore copy of the subscription, and
 * a purchase-history write per transaction.
 */
package app.chat

import androidx.datastore.core.DataStore
import app.data.Subscription
import app.geocode.PurchaseHistoryData
import purchase.PurchaseDetail

/** Subscriptions in `subscriptions/{uid}` with their purchase history (SubscriptionRepositoryImpl). */
interface SubscriptionRepository {
    suspend fun refreshSubscriptions(userId: String)
    suspend fun saveSubscription(userId: String, purchase: PurchaseDetail)
    val subscriptionCache: DataStore<Subscription>
    /**
     * transactionId may be null.
     */
    suspend fun historyRef(uid: String, transactionId: String?, data: PurchaseHistoryData)
}
