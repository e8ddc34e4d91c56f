/*
 * One lazily made instance holds a single builder that each update edits and reposts under the
 * same id, so every call replaces the shown notification instead of adding one. All methods are
 * synchronized on that instance, so calls from different threads don't interleave their edits of
 * the builder. initiateProcess must run first, because it sets the context, manager and builder
 * the other methods read.
 */
package zenvario.spcl.mobileapp.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import zenvario.spcl.mobileapp.R;

/**
 * The one progress notification of the background sync: the lookup download started at login
 * and the upload of offline records. initiateProcess posts it at 0 of 100; updateProcess moves
 * it, and 100 marks the sync completed; updateUnsuccesfulProcess(100) marks it not completed.
 * Updates before initiateProcess are ignored.
 */
public class SPCPL_Notification {

    /**
     * The same id is used for every notify and for cancel, so only one sync notification is ever
     * shown.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final String CHANNEL_ID = "sync_channel_id";

    private static SPCPL_Notification instance;

    private Context context;
    private NotificationManager notifyManager;
    private NotificationCompat.Builder builder;

    public static synchronized SPCPL_Notification getInstance() {
        if (instance == null) {
            instance = new SPCPL_Notification();
        }
        return instance;
    }

    public synchronized void initiateProcess(Context context, boolean isForOfflineData) {
        // Keeps the application context, so this long-lived singleton holds no activity.
        this.context = context.getApplicationContext();
        notifyManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist from Android 8 (O) on; creating an existing channel id again
        // adds no second channel, so each sync may call this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notifyManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    this.context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
        // setOnlyAlertOnce keeps the later reposts from alerting again.
        builder = new NotificationCompat.Builder(this.context, CHANNEL_ID)
                .setContentTitle(this.context.getString(R.string.app_name))
                .setContentText(this.context.getString(isForOfflineData ? R.string.offline_records_sync_msg : R.string.sync_progress_msg))
                .setSmallIcon(R.drawable.spcl_header_logo)
                .setLargeIcon(BitmapFactory.decodeResource(this.context.getResources(), R.drawable.spcl_header_logo))
                .setOnlyAlertOnce(true)
                .setProgress(100, 0, false);
        notifyManager.notify(NOTIFICATION_ID, builder.build());
    }

    public synchronized void updateProcess(int progress) {
        if (builder == null) return;
        // At 100 or more the bar is removed (max 0) and the completed text shown; 40, for example,
        // shows the progress text with a bar at 40 of 100.
        if (progress >= 100) {
            builder.setContentText(context.getString(R.string.sync_completed)).setProgress(0, 0, false);
        } else {
            builder.setContentText(context.getString(R.string.sync_progress_msg)).setProgress(100, progress, false);
        }
        notifyManager.notify(NOTIFICATION_ID, builder.build());
    }

    public synchronized void updateUnsuccesfulProcess(int progress) {
        // Only a final value of 100 or more marks the sync as not completed; lower values are
        // ignored and leave the notification as it is.
        if (builder == null || progress < 100) return;
        builder.setContentText(context.getString(R.string.sync_not_completed)).setProgress(0, 0, false);
        notifyManager.notify(NOTIFICATION_ID, builder.build());
    }

    /**
     * Does nothing before the first initiateProcess, since the manager is set there.
     */
    public synchronized void clearAllPreviousNotifications() {
        if (notifyManager != null) {
            notifyManager.cancel(NOTIFICATION_ID);
        }
    }
}
