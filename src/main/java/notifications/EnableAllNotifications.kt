/*
 * Subscribes this device to a fixed set of Firebase Cloud Messaging topics and attaches one
 * completion listener per topic.
 */
package notifications

import com.google.firebase.messaging.FirebaseMessaging
import notifications.topics.TopicSubscribeAnnouncements
import notifications.topics.TopicSubscribeComments
import notifications.topics.TopicSubscribeEvents
import notifications.topics.TopicSubscribeMatches
import notifications.topics.TopicSubscribeNewMessages
import notifications.topics.TopicSubscribePostLikes
import notifications.topics.TopicSubscribeSecretAccess
import notifications.topics.TopicSubscribeSwipeLikes

/**
 * Subscribes to every notification topic the settings screen can switch (all on by default); each
 * result goes to that topic's TopicSubscribe listener, which logs it.
 */
fun enableAllNotifications() {
    // Each subscribe call returns a Task at once. The function returns before any subscription
    // completes, and the listeners may run in any order.
    val messaging = FirebaseMessaging.getInstance()
    messaging.subscribeToTopic("matches").addOnCompleteListener(TopicSubscribeMatches)
    messaging.subscribeToTopic("swipe_likes").addOnCompleteListener(TopicSubscribeSwipeLikes)
    messaging.subscribeToTopic("post_likes").addOnCompleteListener(TopicSubscribePostLikes)
    messaging.subscribeToTopic("comments").addOnCompleteListener(TopicSubscribeComments)
    messaging.subscribeToTopic("new_messages").addOnCompleteListener(TopicSubscribeNewMessages)
    messaging.subscribeToTopic("secret_access_requests").addOnCompleteListener(TopicSubscribeSecretAccess)
    messaging.subscribeToTopic("announcements").addOnCompleteListener(TopicSubscribeAnnouncements)
    // The topic strings are the subscription names, so renaming one subscribes to a new topic and
    // leaves the old one subscribed.
    messaging.subscribeToTopic("events").addOnCompleteListener(TopicSubscribeEvents)
}
