package notifications

import com.google.firebase.messaging.FirebaseMessaging

/**
 * Subscribes to every notification topic the settings screen can switch (all on by default).
 */
fun enableAllNotifications() {
    val messaging = FirebaseMessaging.getInstance()
    listOf(
        "announcements", "comments", "events", "matches", "new_messages", "post_likes",
        "secret_access_requests", "swipe_likes",
    ).forEach { messaging.subscribeToTopic(it) }
}
