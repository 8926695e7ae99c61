/*
 * Receives Firebase Cloud Messaging messages and turns them into either a shown notification or
 * updated settings in Options. onMessageReceived works only from the data map: a non-empty "alert"
 * key makes it a text alert, built and posted by createNotification, and otherwise "data_type"
 * selects a special-news update, a remote config value, or clearing all shown notifications. Both
 * paths share one NotificationManager, fetched on first use and kept in notifManager. notifyId
 * stays 0, so each new alert replaces the one shown before it.
 */
package ir.pridevia.app

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import ir.pridevia.app.data.model.news.NewsItemModel
import ir.pridevia.app.ui.main.MainActivity

class MyFirebaseMessagingService : FirebaseMessagingService() {

    private var notifManager: NotificationManager? = null
    private var notifyId = 0
    /**
     * Bodies longer than this many characters also get BigTextStyle, so they can expand instead of
     * being cut to one line.
     */
    private val notificationMaxChar = 38

    /**
     * Only defers to the superclass; the token is neither stored nor sent anywhere here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val data = remoteMessage.data

        // A message whose data map is empty ends here, so a payload carrying only a notification
        // block does nothing in this method.
        if (data == null || data.isEmpty())
            return

        val alert = data["alert"]
        if (!alert.isNullOrEmpty()) {
            //remoteMessage type is text notification
            if (!Options.isNotificationEnable()) return
            val id = data["id"]
            val title = data["title"]
            val mute = data["mute"]
            // Only a lowercase leading 't' mutes: "true" mutes, while "True" or "1" plays the
            // sound.
            val isMute = !mute.isNullOrEmpty() && mute.startsWith('t')
            createNotification(alert, id, title, isMute)
        } else {
            //remoteMessage type is data notification
            when (data["data_type"]) {
                "SpecialNews" -> {
                    // A missing "action" or "date" drops the message and leaves Options unchanged.
                    val action = data["action"] ?: return
                    // Any action other than "insert" or "delete" is ignored.
                    when {
                        action == "insert" -> {
                            val id = data["id"]
                            val title = data["title"]
                            val date = data["date"] ?: return
                            val image = data["image"]
                            val news = NewsItemModel(id, title, date,
                                    null, null, image, null)
                            Options.setSpecialNews(news)
                        }
                        action == "delete" -> {
                            Options.deleteSpecialNews()
                        }
                    }
                }
                "RemoteConfig" -> {
                    // Every RemoteConfig message needs "value", even "db_version", which ignores
                    // it; one without it is dropped.
                    val value = data["value"] ?: return
                    // An unknown name is ignored, though it still needed a "value" to get this
                    // far.
                    when (data["name"]) {
                        "counter_gap" -> {
                            // A non-numeric counter_gap leaves the old gap in place.
                            Options.setNewsCounterGap(value.toIntOrNull() ?: return)
                        }
                        "bottom_ads" -> {
                            // The same lowercase 't' rule as mute: "true" shows the banner, "TRUE"
                            // hides it.
                            Options.setBottomBannerVisibility(value.startsWith('t'))
                        }
                        "is_maintenance" -> {
                            Options.setMaintenance(value.startsWith('t'))
                        }
                        "app_version" -> {
                            // A non-numeric value becomes 0, which reports no new version whenever
                            // VERSION_CODE is positive.
                            val fcmAppVersion: Int = try{ value.toInt() }catch (e: NumberFormatException){ 0 }
                            // Values 501 through 509 return before the flag is touched, so the
                            // previous setting stays; 505 changes nothing, while 510 is compared
                            // with VERSION_CODE.
                            if (fcmAppVersion in 501..509) return
                            Options.setNewVersionAvailable(fcmAppVersion > BuildConfig.VERSION_CODE)
                        }
                        "db_version" -> {
                            Options.setNewDatabaseAvailable(true)
                        }
                        "is_force_update" -> {
                            Options.setForceUpdate(value.startsWith('t'))
                        }
                    }
                }
                "NotificationAction" -> {
                    when (data["action"]) {
                        "hide" -> {
                            // Uses the same cached manager as createNotification, fetching it if
                            // no alert has been shown yet.
                            if (notifManager == null) notifManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                            notifManager?.cancelAll()
                        }
                    }
                }
            }
        }
    }

    private fun createNotification(messageBody: String?, id: String?, title: String?, isMute: Boolean) {
        App.countEvent("NOTIFICATION_NOTIFIED")
        // A missing id makes the !! throw, and a non-numeric id fails toInt; both are caught and
        // give 0. So "42" becomes request code 42, and alerts with equal codes share one
        // PendingIntent.
        val requestCode = try{ id!!.toInt() }catch (e:Exception){ 0 }
        // Muted alerts use their own silent channel, as a channel's sound is fixed once created.
        val channelId: String = this.getString(R.string.default_notification_channel_id) + if (isMute) "_mute" else ""
        val intent = Intent(this, MainActivity::class.java).putExtra("NOT_ID", id)
        // If MainActivity is already in the task, the activities above it are closed and it
        // receives the new intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // From Android 12 every PendingIntent must state its mutability. Both cancel the old
        // intent, so the new "NOT_ID" extra takes effect.
        val pendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT)
        else
            PendingIntent.getActivity(this, requestCode, intent, PendingIntent.FLAG_CANCEL_CURRENT)

        if (notifManager == null) notifManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        if (notifManager == null) return

        val notificationBuilder : NotificationCompat.Builder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's visible name is the alert title; creating a channel with an existing
            // id again keeps its original sound.
            val channel = NotificationChannel(channelId, title, NotificationManager.IMPORTANCE_HIGH)
            if (isMute) channel.setSound(null, null)
            notifManager!!.createNotificationChannel(channel)
            notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.orange))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
                    .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            if (messageBody != null && messageBody.length > notificationMaxChar)
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
        } else {
            // Below Android O the channel id is ignored, and the sound set on the builder below is
            // what plays.
            notificationBuilder = NotificationCompat.Builder(this, channelId)
                    .setContentTitle(title)
                    .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.ic_launcher))
                    .setSmallIcon(R.drawable.ic_notification)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.orange))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setContentIntent(pendingIntent)
            if (messageBody != null && messageBody.length > notificationMaxChar)
                notificationBuilder.setStyle(NotificationCompat.BigTextStyle().bigText(messageBody))
        }

        // On Android O and later the channel's sound applies, so these calls matter mainly on
        // older versions.
        if (isMute) {
            notificationBuilder.setSound(null)
        } else {
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            notificationBuilder.setSound(defaultSoundUri)
        }

        // With notifyId fixed at 0, posting replaces any alert still shown.
        notifManager!!.notify(notifyId, notificationBuilder.build())
    }

}
