package app.cache

import app.chat.SubscriptionDataRepository
import app.chat.SubscriptionRepository
import app.profile.update.clearSubscription

class SubscriptionResetter(
    val subscriptionRepository: SubscriptionRepository
) {
    /**
     * The repository must be a SubscriptionDataRepository. Unlike the other clearers, this one
     * logs nothing.
     */
    suspend fun clearSubscriptions() {
        (subscriptionRepository as SubscriptionDataRepository).subscriptionStore.clearSubscription()
    }
}
