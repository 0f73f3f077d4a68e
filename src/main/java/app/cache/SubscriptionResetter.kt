package app.cache

import app.chat.SubscriptionRepository
import app.profile.update.clearSubscription

class SubscriptionResetter(
    val subscriptionRepository: SubscriptionRepository
) {
    /**
     * Clears the repository's subscription cache. Unlike the other clearers, this one
     * logs nothing.
     */
    suspend fun clearSubscriptions() {
        subscriptionRepository.subscriptionCache.clearSubscription()
    }
}
