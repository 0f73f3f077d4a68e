/*
 * One shared ProtoSerializer for Subscription; a missing file reads as the default instance.
 */
package serializers

import app.data.Subscription

// The subscription cache (subscription.pb).
object SubscriptionSerializer {
    val instance = ProtoSerializer(Subscription.getDefaultInstance(), Subscription::parseFrom)
}
