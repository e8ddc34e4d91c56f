/*
 * Receives Firebase Cloud Messaging messages and turns them into system notifications.
 * onMessageReceived first calls sendNotification, which builds a notification from the data
 * payload's "title" and "data" keys and posts it on the "Default" channel under a random id;
 * tapping it opens NotificationActivity. Only if the message also carries a notification payload
 * does onMessageReceived then post a second notification from that payload's title and body, under
 * the fixed id 1 on the "HEADS_UP_NOTIFICATION" channel.
 */
package com.example.sparkapplication.sparkapplication.ProjectClosure.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.example.sparkapplication.sparkapplication.Notification.NotificationActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.talvotix.kms.R;

import java.util.Random;

public class PushNotificationService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("CALL", "CALL");
        sendNotification(remoteMessage);
        // Messages with only a data payload stop here, after sendNotification has already shown
        // them.
        if (remoteMessage.getNotification() == null) return;
        String title = remoteMessage.getNotification().getTitle();
        String message = remoteMessage.getNotification().getBody();

        Notification.Builder builder = new Notification.Builder(this, "HEADS_UP_NOTIFICATION")
                .setContentTitle(title)
                .setContentText(message)
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // With the fixed id 1, each new notification-payload message replaces the one posted here
        // before instead of adding another.
        notificationManagerCompat.notify(1, builder.build());
        Log.e("REMOte message", "" + remoteMessage.getNotification().getBody());
        Log.e("REMOte message-title", "" + remoteMessage.getNotification().getTitle());
        Log.e("REMOte message-data", "" + remoteMessage.getData());
        Log.e("REMOte message-data", "" + remoteMessage.getData().get("Message"));
    }

    private void sendNotification(RemoteMessage remoteMessage) {
        // Exceptions thrown while building or posting are caught and logged, so one bad message
        // does not stop the service.
        try {
            RemoteMessage.Notification notification = remoteMessage.getNotification();
            Log.e("REMOte message", "" + (notification != null ? notification.getBody() : null));
            Log.e("REMOte message-title", "" + (notification != null ? notification.getTitle() : null));
            Log.e("REMOte message-data", "" + remoteMessage.getData());
            Log.e("REMOte message-data", "" + remoteMessage.getData().get("Message"));

            Intent intent = new Intent(this, NotificationActivity.class);
            // CLEAR_TOP closes any activities above an already running NotificationActivity
            // instead of stacking a new copy on top of them.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IsNotification", true);

            // The activity receives IsNotification = true and, only when the data payload has a
            // "type" key, that value as a string extra.
            if (remoteMessage.getData().get("type") != null)
                intent.putExtra("type", remoteMessage.getData().get("type").toString());

            Random random = new Random();
            // nextInt(501) yields 0 to 500 inclusive; the same value serves as the PendingIntent
            // request code and the notification id, so a repeated value replaces the earlier
            // notification with that id.
            int m = random.nextInt(501);

            PendingIntent pendingIntent;

            // FLAG_IMMUTABLE fixes the intent and its extras at creation; recent Android versions
            // require a PendingIntent to state mutable or immutable.
            pendingIntent = PendingIntent.getActivity(this, m, intent, PendingIntent.FLAG_IMMUTABLE);

            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // Title and text come from the data payload keys "title" and "data", not from the
            // notification payload, so data-only messages still show text.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "Default")
                    .setSmallIcon(R.mipmap.ic_launcher) //mipmap icon
                    .setContentTitle(remoteMessage.getData().get("title")) //title show for sms
                    .setContentText(remoteMessage.getData().get("data")) // message show for sms
                    .setAutoCancel(true) //auto cancel sms after click
                    .setSound(defaultSoundUri)
                    .setChannelId("Default")
                    .setContentIntent(pendingIntent); //set intent

            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // Notification channels exist only from Android 8.0 (API 26) on; creating "Default"
            // again for each message does not reset a channel that already exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel notificationChannel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(notificationChannel);
            }

            notificationManager.notify(m, notificationBuilder.build());
        } catch (Exception e) {
            Log.e("sendNotification", e.getMessage());
        }

    }

}
