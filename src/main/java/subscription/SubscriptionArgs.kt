/*
 * Pairs a subscription repository with a user id, both kept as properties.
 */
package subscription

import app.chat.SubscriptionRepository

class SubscriptionArgs(val subscriptionRepository: SubscriptionRepository, val uid: String)
