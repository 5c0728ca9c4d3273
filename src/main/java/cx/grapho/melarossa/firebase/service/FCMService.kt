/*
 * Handles Firebase Cloud Messaging callbacks. A new token is sent to the server together with the
 * user token, and incoming messages are shown as a system notification that opens HomeActivity.
 * Dagger injects the UserRepository in onCreate, before any callback uses it. Data payloads must
 * carry the current user token as uuid and are dispatched by their act field. Payloads that carry
 * only a notification are shown directly.
 */
package cx.grapho.melarossa.firebase.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import cx.grapho.melarossa.MelaApp
import cx.grapho.melarossa.R
import cx.grapho.melarossa.data.repository.UserRepository
import cx.grapho.melarossa.data.result.Result
import cx.grapho.melarossa.firebase.model.request.FCMTokenBody
import cx.grapho.melarossa.managers.session.SessionManager
import cx.grapho.melarossa.models.common.UserToken
import cx.grapho.melarossa.ui.main.activities.HomeActivity

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FCMService : FirebaseMessagingService() {

    @Inject
    lateinit var userRepository: UserRepository

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Do not attempt to update FCMToken as sessionStatus is INVALID.
        if (MelaApp.instance.sessionManager.sessionStatus == SessionManager.SessionStatus.INVALID) return
        // The save runs in a coroutine, so onNewToken returns before the server answers.
        updateFCMToken(token)
    }

    override fun onMessageReceived(rm: RemoteMessage) {
        super.onMessageReceived(rm)
        print("FcmListenerService.onMessageReceived() From: ${rm.from}")

        // Check if message contains a data payload.
        if (rm.data.isNotEmpty()) {
            handleMessage(rm)
        }

        // Otherwise check if message contains a notification payload.
        else if (rm.notification != null) {
            // The body may be null; it is passed on and used as both the short and the expanded
            // text.
            sendNotification(rm.notification?.body)
        }
    }

    override fun onCreate() {
        // Injection has to run before any callback reads userRepository; reading the lateinit
        // field before this would throw UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    // Sends the new FCM token together with the user token to the server.
    private fun updateFCMToken(token: String) {
        // GlobalScope ties the coroutine to the process rather than to this service, so the
        // request is not cancelled when the service is destroyed.
        GlobalScope.launch {
            val body = FCMTokenBody(
                data = FCMTokenBody.Data(firebaseToken = token)
            )
            // Each Result branch only prints an outcome; nothing is retried or reported anywhere
            // else.
            when (val result = userRepository.saveFCMToken(fcmTokenBody = body)) {
                is Result.Loading -> print("Sending firebase cloud messaging token to server...")
                is Result.Success -> {
                    val data = result.data
                    // An errorCode of 0 counts as success; any other value prints the server's
                    // message instead.
                    if (data.errorCode == 0) {
                        print("Firebase Cloud Messaging Token Successfully Saved On Server!")
                    } else {
                        print("FCM Token Save ERROR: ${data.message}")
                    }
                }
                is Result.Error -> result.error?.let { print("FCM Token Save ERROR: ${it.message}") }
            }
        }
    }

    private fun handleMessage(rm: RemoteMessage) {
        val act = rm.data["act"]
        val data = rm.data["data"]
        // A message whose uuid is missing or differs from the current user token is ignored before
        // any action runs.
        if (rm.data["uuid"] != UserToken.token) return

        // The notify action shows the data field as the notification text; an act that matches
        // none of the listed values, including a missing one, prints an error.
        when (act) {
            "troubleshoot" -> {

            }
            "notify" -> sendNotification(data)
            "refreshToken" -> {

            }
            "sync" -> {

            }
            "addWeight" -> {

            }
            else -> print("FCMService.onMessageReceived ERROR: Unknown Action!")
        }
    }

    private fun sendNotification(msg: String?) {
        val intent = Intent(this, HomeActivity::class.java)
        // Request code 0 with no flags means repeated calls match and reuse the same PendingIntent
        // for HomeActivity.
        val pendingIntent = PendingIntent.getActivity(this, 0, intent, 0)
        // The channel id is the string 1, taken from NOTIFICATION_ID, so every message goes to one
        // shared channel.
        val channelId = NOTIFICATION_ID.toString()

        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(getString(R.string.APP_NAME))
            .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
            .setDefaults(Notification.DEFAULT_SOUND)
            .setContentText(msg)
            .setContentIntent(pendingIntent)

        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Channels exist only from API 26; creating the channel again with the same id on later
        // calls does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) notificationManager.createNotificationChannel(
            NotificationChannel(channelId, getString(R.string.APP_NAME), NotificationManager.IMPORTANCE_DEFAULT))
        // Posting under the fixed id 1 replaces any earlier notification from this service, so
        // only the latest message stays visible.
        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    companion object {
        const val NOTIFICATION_ID = 1
    }
}
