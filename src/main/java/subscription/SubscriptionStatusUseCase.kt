/*
 * Wraps the repository's subscription cache data in the flow imported as IsSubscribedFlow; the
 * repository must be a SubscriptionRepositoryImpl or the cast throws.
 */
package subscription

import app.chat.FeatureFlagFlow as IsSubscribedFlow
import app.chat.SubscriptionRepository
import app.chat.SubscriptionRepositoryImpl
import kotlinx.coroutines.flow.Flow

class SubscriptionStatusUseCase(
    private val subscriptionRepository: SubscriptionRepository
) {
    fun isSubscribed(): Flow<Boolean> {
        return IsSubscribedFlow(
            (subscriptionRepository as SubscriptionRepositoryImpl).subscriptionCache.data
        )
    }
}
