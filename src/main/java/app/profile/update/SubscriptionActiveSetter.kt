package app.profile.update

import androidx.datastore.core.DataStore
import app.data.Subscription

/** setSubscriptionActive in the call form its callers use. */
internal suspend fun setSubscriptionActive(preferences: DataStore<Subscription>, value: Boolean) =
    preferences.setSubscriptionActive(value)
