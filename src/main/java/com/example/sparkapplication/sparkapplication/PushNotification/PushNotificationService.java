/*
 * Turns each incoming Firebase Cloud Messaging message into tray notifications. onMessageReceived
 * first hands every message to sendNotification, which builds a tappable notification from the
 * data map on the "Default" channel. Messages that also carry a notification payload then get a
 * second, fixed-id notification built from that payload's title and body. sendNotification
 * registers its own channel on Android O and later before posting.
 */
package com.example.sparkapplication.sparkapplication.PushNotification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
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
    public   void onMessageReceived(RemoteMessage remoteMessage) {


        Log.d("CALL","CALL");

        // This runs before the payload check below, so data-only messages still get a notification
        // from their data map.
        sendNotification(remoteMessage);

         // getNotification() is null for data-only messages, so those stop here.
         if (remoteMessage.getNotification() == null) {
             return;
         }
         String title = remoteMessage.getNotification().getTitle();
         String body  =  remoteMessage.getNotification().getBody();
        Notification.Builder builder = new Notification.Builder(this, "HEADS_UP_NOTIFICATION")
                .setContentTitle( title)
                .setContentText(body)
                .setSmallIcon(R.drawable.ic_launcher_background)
                .setAutoCancel(true);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);
        // Fixed id 1 means each new payload-bearing message replaces the previous one of this kind
        // instead of stacking.
        notificationManagerCompat.notify(1, builder.build());


        Log.e("REMOte message",""+remoteMessage.getNotification().getBody());
        Log.e("REMOte message-title",""+remoteMessage.getNotification().getTitle());
        Log.e("REMOte message-data", "" + remoteMessage.getData());
         Log.e("REMOte message-data","" + remoteMessage.getData().get("Message"));




    }


    /**
     * Builds the notification from the data map, using "title" as the title and "data" as the
     * text. Tapping it opens NotificationActivity with IsNotification true plus the optional
     * "type" extra. Any exception is caught and logged, so a malformed message does not crash the
     * service.
     */
    private void sendNotification(RemoteMessage messageBody) {

        try {
            if (messageBody.getNotification() != null) {
                Log.e("REMOte message",""+messageBody.getNotification().getBody());
                Log.e("REMOte message-title",""+messageBody.getNotification().getTitle());
            }
            Log.e("REMOte message-data", "" + messageBody.getData());
            Log.e("REMOte message-data","" + messageBody.getData().get("Message"));

            Intent intent;

            intent = new Intent(PushNotificationService.this, NotificationActivity.class);
            // CLEAR_TOP reuses an existing NotificationActivity in the task by finishing the
            // activities above it, rather than stacking a second copy.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("IsNotification", true);

            if (messageBody.getData().get("type") != null) {
                //personal message
                intent.putExtra("type", messageBody.getData().get("type").toString());
            }







            Random random = new Random();
            // nextInt(501) yields 0 to 500. The same number serves as PendingIntent request code
            // and notification id, so separate messages usually get separate entries, while a
            // repeated number replaces the earlier notification.
            int RequestCide = random.nextInt(501 + 0) + 0;

            // FLAG_IMMUTABLE keeps the intent's extras fixed after creation; recent Android
            // versions require a mutability flag on every PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, RequestCide, intent, PendingIntent.FLAG_IMMUTABLE);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);


            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, "Default")
                            .setSmallIcon(R.mipmap.ic_launcher)
                            .setContentTitle(messageBody.getData().get("title"))
                            .setContentText(messageBody.getData().get("data"))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setChannelId("Default")
                            .setContentIntent(pendingIntent);

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Channels exist only from API 26. Creating one whose id already exists does not make
            // a duplicate, so doing it for every message adds no extra channels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel("Default", "Default channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            notificationManager.notify(RequestCide, notificationBuilder.build());
        } catch (Exception e) {
            Log.e("sendNotification", e.getMessage());

        }
    }




}
