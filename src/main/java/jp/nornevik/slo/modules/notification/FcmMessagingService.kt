/*
 * Turns each incoming Firebase push into one system notification, and keeps the device's push
 * token saved for the signed-in user. onMessageReceived reads the identifier from the data
 * payload. resText then picks string resources for the title and body. The destination screen and
 * its ids go into extras on a MainActivity intent, and a PendingIntent wraps that intent as the
 * tap action. The channel is created before the builder because the builder posts to the channel
 * whose id is the package name. onNewToken finds the user through the app component and hands the
 * write to a launched coroutine.
 */
package jp.nornevik.slo.modules.notification

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import jp.nornevik.slo.R
import jp.nornevik.slo.core.MainActivity
import logging.Logger
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import resource.getStringResourceId
import app.core.AppComponent
import app.core.SingletonComponentImpl
import app.core.SloAppBase
import app.core.ViewModelComponent
import kotlinx.coroutines.launch

class FcmMessagingService : FirebaseMessagingService() {
    @SuppressLint("MissingPermission")
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Logger.log("SloLogin: $remoteMessage")
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's id, name and description are all the package name, and the builder
            // below uses the same id. Calling createNotificationChannel with an existing id on
            // every push does not change that channel's importance, so IMPORTANCE_HIGH only
            // applies when the channel is first created.
            val channel = NotificationChannel(
                this.packageName,
                this.packageName,
                NotificationManager.IMPORTANCE_HIGH
            )
            channel.description = this.packageName
            channel.enableVibration(true)
            notificationManager.createNotificationChannel(channel)
        }

        val notificationBuilder = NotificationCompat.Builder(application, this.packageName)


        val intent = Intent(this, MainActivity::class.java)
        val defaultSoundUri = RingtoneManager.getDefaultUri(
            RingtoneManager.TYPE_NOTIFICATION
        )

        // A missing identifier key gives the text "null", which matches no branch and falls to
        // else. The same toString() call puts the text "null" into any extra whose key is absent.
        val notificationIdentifier: String =
            remoteMessage.data["identifier"].toString()

        var notificationContent = ""
        var notificationTitle = ""
        // An unknown identifier leaves the title and text empty and sets no start_route, yet a
        // notification is still posted and it opens MainActivity plainly.
        when (notificationIdentifier) {
            "new_message" -> {
                notificationContent = resText(remoteMessage.data["body"])
                // The title key names a string resource, and senderName fills its format
                // arguments. For example, if that resource is "%1$s sent you a message" and
                // senderName is "Aki", the title reads "Aki sent you a message".
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["senderName"].toString()
                )
                intent.putExtra("start_route", "CHAT")
                intent.putExtra("messageId", remoteMessage.data["messageId"].toString())
                intent.putExtra("senderId", remoteMessage.data["senderId"].toString())
            }

            "new_comment" -> {
                notificationContent = resText(remoteMessage.data["body"])
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["senderName"].toString()
                )
                intent.putExtra("start_route", "POST")
                intent.putExtra("messageId", remoteMessage.data["messageId"].toString())
                intent.putExtra("senderId", remoteMessage.data["senderId"].toString())
            }


            "secret_access_requests" -> {
                notificationContent = resText(remoteMessage.data["body"])
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["senderName"].toString()
                )
                intent.putExtra("start_route", "PRIVACY_SECRET_REQUEST")
                intent.putExtra("requestId", remoteMessage.data["requestId"].toString())
            }

            "secret_access_request_approved" -> {
                // The approver's name is the format argument for both the body and the title.
                Logger.log("Approved: " + remoteMessage.data["approverName"].toString())
                notificationContent = resText(
                    remoteMessage.data["body"],
                    remoteMessage.data["approverName"].toString()
                )
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["approverName"].toString()
                )
                intent.putExtra("start_route", "PRIVACY_SECRET_REQUEST")
                intent.putExtra("requestId", remoteMessage.data["requestId"].toString())
            }

            "new_post_like" -> {
                // Here likedUserName fills both the body and the title, and the tap opens POST
                // with postId rather than messageId.
                notificationContent = resText(
                    remoteMessage.data["body"],
                    remoteMessage.data["likedUserName"].toString()
                )
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["likedUserName"].toString()
                )
                intent.putExtra("start_route", "POST")
                intent.putExtra("postId", remoteMessage.data["postId"].toString())
            }

            "new_match" -> {
                notificationContent = resText(remoteMessage.data["body"])
                notificationTitle = resText(
                    remoteMessage.data["title"],
                    remoteMessage.data["matchedUserName"].toString()
                )
                intent.putExtra("start_route", "CHAT")
                intent.putExtra("matchedUserId", remoteMessage.data["matchedUserId"].toString())
            }

            "new_swipe_like" -> {
                notificationContent = resText(remoteMessage.data["body"])
                // With no format arguments, resText calls plain getString.
                notificationTitle = resText(remoteMessage.data["title"])
                intent.putExtra("start_route", "HOME")
                intent.putExtra("likedUserId", remoteMessage.data["likedUserId"].toString())
            }

            "slo_weekly_event" -> {
                notificationContent = resText(remoteMessage.data["body"])
                notificationTitle = resText(remoteMessage.data["title"])
                intent.putExtra("start_route", "POST_WEEKLY_EVENT")
            }

            else -> {}
        }

        // When MainActivity is already in the task, the activities above it are cleared before it
        // receives this intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // The request code is always 0 and the target is always MainActivity, so the system treats
        // every tap target from this service as the same PendingIntent; FLAG_UPDATE_CURRENT puts this
        // push's extras in it, so the one notification shown opens the newest push's screen.
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                // Android 12 and later demand an explicit mutability flag, so on those versions
                // the PendingIntent is marked immutable.
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            } else {
                // Below Android 12 the PendingIntent is one-shot, so it can be sent only once.
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            }
        )

        notificationBuilder.setSmallIcon(R.drawable.ic_slo_notification_icon)
        notificationBuilder.setContentTitle(notificationTitle)
        notificationBuilder.setContentText(notificationContent)
        // Priority decides heads-up display only below Android 8; from Android 8 on, the channel's
        // importance decides it.
        notificationBuilder.setPriority(Notification.PRIORITY_HIGH)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)

        val notification = notificationBuilder.build()
        // Every push uses id 0, so a new notification replaces the one still shown instead of
        // adding a second.
        notificationManager.notify(0, notification)
    }

    // An unknown or missing resource name leaves the text empty.
    private fun resText(name: String?, vararg formatArgs: Any): String =
        name?.getStringResourceId()?.takeIf { it != 0 }
            ?.let { if (formatArgs.isEmpty()) getString(it) else getString(it, *formatArgs) } ?: ""

    override fun onNewToken(token: String) {
        Logger.debug("Refreshed token")
        // Saved for the signed-in user where the app keeps it (appStates/{uid}.fcmToken), through
        // the app's AppStateWriter, in the app's scope.
        val appComponent = (application as SloAppBase).generatedComponent() as AppComponent
        // With no signed-in user, the refreshed token is not stored anywhere and the method simply
        // returns.
        val uid = appComponent.currentUserId() ?: return
        val writer = ViewModelComponent(appComponent, SingletonComponentImpl(appComponent)).appStatesRepository()
        // The write runs in a launched coroutine, so onNewToken returns before the save finishes
        // and does not see a failure.
        appComponent.dispatcher.get().launch { writer.saveFcmToken(uid, token) }
    }

    companion object {
    }
}
