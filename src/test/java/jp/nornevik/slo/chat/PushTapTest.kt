/*
 * Drives the app's FCM service with two data pushes, an event push and then a new-message push. It
 * takes the notification posted under id 0 and starts MainActivity with the intent that tapping it
 * would send. The chat screen must then show the sender's name and a message. The test passes only
 * when the later push's notification is the one found at id 0.
 */
package jp.nornevik.slo.chat

import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import jp.nornevik.slo.core.MainActivity
import jp.nornevik.slo.modules.notification.FcmMessagingService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J30: tapping a new-message notification opens the app on the chat screen with the rooms, also when it came
 * after another push (the one notification shown opens the newest push's screen).
 */
@RunWith(RobolectricTestRunner::class)
class PushTapTest {
    @Test
    fun tappingANewMessageNotificationOpensTheChats() {
        ChatFixture()
        val service = Robolectric.buildService(FcmMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage.Builder("slo@fcm").setData(mapOf("identifier" to "slo_weekly_event",
            "title" to "post_liked_by", "body" to "post_liked_by")).build())
        service.onMessageReceived(RemoteMessage.Builder("slo@fcm").setData(mapOf("identifier" to "new_message",
            "title" to "post_liked_by", "body" to "post_liked_by", "senderName" to "Ben", "senderId" to "b", "messageId" to "m1")).build())
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // The PendingIntent's saved intent is what a tap would deliver, so building the activity
        // with it replays the tap.
        val tap = shadowOf(shadowOf(manager).getNotification(0).contentIntent).savedIntent
        val activity = Robolectric.buildActivity(MainActivity::class.java, tap).setup().get()
        waitForText(activity, "Ben")
        assertTrue(screenText(activity).contains("see you"))
    }
}
