package app.profile.update

/**
 * The subscription state last written to the subscription store (subscription.pb) in this process.
 * Only setSubscriptionActive changes it, so a user is premium only after the start-up sync (or a
 * confirmed purchase) wrote an active subscription; it starts as not premium.
 */
object PremiumStatus {
    @Volatile
    var isActive: Boolean = false
        internal set
}
