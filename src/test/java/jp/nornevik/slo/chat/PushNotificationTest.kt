/*
 * Feeds FCM payloads to FcmMessagingService and checks the notification it posts. The test reads
 * the intent saved in the notification's content PendingIntent to see the tap target and extras.
 * The "identifier" field picks the route: new_post_like goes to POST, new_message to CHAT, and
 * slo_weekly_event to POST_WEEKLY_EVENT. One test instead checks that onNewToken writes the token
 * into appStates/{uid}.
 */
package jp.nornevik.slo.chat

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.modules.notification.FcmMessagingService
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** J30: a push shows a notification whose tap opens MainActivity with the start route. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private fun receive(data: Map<String, String>): android.content.Intent {
        // Each call builds and creates a new service, so no state carries over between payloads.
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("slo@fcm").setData(data).build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Reads the notification posted with id 0.
        val notification = shadowOf(manager).getNotification(0)
        // savedIntent is the Intent the PendingIntent wraps, so the tap target can be read without
        // sending it.
        return shadowOf(notification.contentIntent).savedIntent
    }

    @Test
    fun postLikeOpensPostTab() {
        val tap = receive(mapOf("identifier" to "new_post_like", "title" to "post_liked_by", "body" to "post_liked_by",
            "likedUserName" to "Ann", "postId" to "p1"))
        assertEquals(MainActivity::class.java.name, tap.component!!.className)
        assertEquals("POST", tap.getStringExtra("start_route"))
        assertEquals("p1", tap.getStringExtra("postId"))
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // The shown title is built with likedUserName, so "Ann" gives "Ann liked your post".
        assertEquals("Ann liked your post", shadowOf(shadowOf(manager).getNotification(0)).contentTitle)
    }

    @Test
    fun newMessageOpensChat() {
        // This payload reuses the post-like title and body keys. Only the route and senderId are
        // checked.
        val tap = receive(mapOf("identifier" to "new_message", "title" to "post_liked_by", "body" to "post_liked_by",
            "senderName" to "Ben", "senderId" to "u2", "messageId" to "m1"))
        assertEquals("CHAT", tap.getStringExtra("start_route"))
        assertEquals("u2", tap.getStringExtra("senderId"))
    }

    @Test
    fun newTokenIsSavedInTheUsersAppState() {
        // A signed-in user is needed so the token has an appStates document to go to.
        jp.nornevik.slo.login.resetStandIns()
        val uid = jp.nornevik.slo.login.createAccount("ann@example.com", "secret1")
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        service.onNewToken("token-1")
        // The write is asynchronous, so the document is polled until fcmToken matches.
        jp.nornevik.slo.login.idleUntil { jp.nornevik.slo.login.document("appStates", uid)?.get("fcmToken") == "token-1" }
    }

    @Test
    fun weeklyEventOpensWeeklyEventPosts() {
        // A weekly event needs no extra fields. The identifier alone picks the route.
        val tap = receive(mapOf("identifier" to "slo_weekly_event", "title" to "post_liked_by", "body" to "post_liked_by"))
        assertEquals("POST_WEEKLY_EVENT", tap.getStringExtra("start_route"))
    }
}
