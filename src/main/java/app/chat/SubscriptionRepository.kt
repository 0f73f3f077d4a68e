package app.chat

import purchase.PurchaseDetail

/** Subscriptions in `subscriptions/{uid}` with their purchase history (SubscriptionRepositoryImpl). */
interface SubscriptionRepository {
    suspend fun refreshSubscriptions(userId: String)
    suspend fun saveSubscription(userId: String, purchase: PurchaseDetail)
}
