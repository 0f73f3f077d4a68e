package app.profile.update

import logging.Logger
import app.data.Subscription
import q3.i_2

internal suspend fun i_2<Subscription>.clearSubscription() {
    // clear() resets every field, so nothing from the old subscription survives.
    a { it.toBuilder().clear().build() }
    Logger.d("Cache cleared: Subscription")
}

/**
 * Only isActive changes; all other subscription fields are kept as they were.
 */
internal suspend fun i_2<Subscription>.setSubscriptionActive(isActive: Boolean) {
    a { subscription ->
        subscription.toBuilder().apply {
            setIsActive(isActive)
        }.build()
    }
}
