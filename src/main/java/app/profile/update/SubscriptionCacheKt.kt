/*
 * Two DataStore extensions write the stored subscription, then copy its active flag into
 * PremiumStatus.isActive once the write has finished.
 */
package app.profile.update

import logging.Logger
import app.data.Subscription
import androidx.datastore.core.DataStore

internal suspend fun DataStore<Subscription>.clearSubscription() {
    // clear() resets every field, so the stored isActive becomes false, which the next line
    // mirrors.
    updateData { it.toBuilder().clear().build() }
    PremiumStatus.isActive = false
    Logger.d("Cache cleared: Subscription")
}

internal suspend fun DataStore<Subscription>.setSubscriptionActive(isActive: Boolean) {
    updateData { subscription ->
        subscription.toBuilder().apply {
            setIsActive(isActive)
        }.build()
    }
    PremiumStatus.isActive = isActive
}
