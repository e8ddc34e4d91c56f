/*
 * Receives push messages and turns each one into a system notification. onMessageReceived logs the
 * message, caches the NotificationManager in a field and hands off to setNotification.
 * setNotification copies data-payload keys into instance fields, sets shared flags in Constants
 * and sends an in-app broadcast. It then builds the notification itself, or on Android 8.0 and
 * later calls SetOreoNotification, which uses the notificationManager field set earlier by
 * onMessageReceived. onNewToken publishes a refreshed token through Constants.FCMTOKENNEW.
 */
package zenvario.spcl.mobileapp.firebase;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import zenvario.spcl.mobileapp.R;
import zenvario.spcl.mobileapp.activities.AppBaseActivity;
import zenvario.spcl.mobileapp.util.Constants;

import java.util.Map;

import org.json.JSONException;

public class MyFirebaseMessagingService extends FirebaseMessagingService
{

	private static final String TAG = "MyFirebaseMsgService";
	/**
	 * Id passed to notify, so a later notification with the same id replaces the earlier one; it
	 * stays 0 until a payload carries notf_id.
	 */
	int noti_id=0;

	private String Emp_id = "0";
	Notification notifictn;
	/**
	 * These fields are assigned only when the matching payload key is present, so a message
	 * without a key reuses the value left by an earlier message handled by this service instance,
	 * or null if there was none.
	 */
	String strNotificationMsg, strNotificationaction, departmentName;
	NotificationCompat.Builder summaryNotificationBuilder;
	RemoteViews remoteViews;
	NotificationManager notificationManager;


	/**
	 * Called when message is received.
	 *
	 * @param remoteMessage
	 *            Object representing the message received from FCM.
	 */
	@Override
	public void onMessageReceived(RemoteMessage remoteMessage)
	{
		Log.d(TAG, "@@ From: " + remoteMessage.getFrom());
		// Must be set before setNotification runs, because SetOreoNotification uses this field
		// instead of fetching the service itself.
		notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

		if (remoteMessage.getData().size() > 0)
		{
			Log.d(TAG, "@@ Message data payload: " + remoteMessage.getData());
		}

		if (remoteMessage.getNotification() != null)
		{
			Log.d(TAG, "@@ Message Notification Body: " + remoteMessage.getNotification().getTitle());
			Log.d(TAG, "@@ Message Notification Body: " + remoteMessage.getNotification().getBody());
		}

		setNotification(remoteMessage);

	}

	@Override
	public void onNewToken(String s)
	{
		super.onNewToken(s);

		Constants.FCMTOKENNEW = "";
		Log.e("NEW_TOKEN 1", s);
		System.out.println("NEW_TOKEN 1" + s);
		// The latest token is kept in a static field for other code to read, and each refresh
		// overwrites it.
		Constants.FCMTOKENNEW = s;
	}
	/**
	 * Prints the new token.
	 *
	 * @param token The new token.
	 */
	public void sendRegistrationToServer(String token) throws JSONException
	{
		System.out.println("new token :"+token);
	}


	private void setNotification(RemoteMessage remoteMessage)
	{
		Intent notifyIntent = new Intent(getApplicationContext(), AppBaseActivity.class);
		notifyIntent.putExtra("ViewNotification", "123");

		Map<String, String> data = remoteMessage.getData();
		if (data.containsKey("notf_id"))
		{
			// Integer.valueOf throws NumberFormatException unless notf_id is a decimal integer,
			// e.g. "12" gives id 12 but "12a" aborts handling of the message.
			noti_id = Integer.valueOf(data.get("notf_id"));
		}

		if (data.containsKey("title"))
		{
			strNotificationMsg = data.get("title");
		}

		if (data.containsKey("action_title"))
		{
			strNotificationaction = data.get("action_title");

			// Overwrites the "123" extra set above, so a tap on the pre-Oreo notification carries
			// the action title instead.
			notifyIntent.putExtra("ViewNotification", strNotificationaction);
		}

		if (data.containsKey("departmentName"))
		{
			departmentName = data.get("departmentName");
			notifyIntent.putExtra("departmentName", departmentName);
		}

		System.out.println("FIREBASENOTIFICATION: " + departmentName);
		// Published statically so the opened activity can read the module; SetOreoNotification
		// sets it again from its department argument.
		Constants.NOTIFICATION_MODULE = departmentName;

		notifyIntent.setClass(getApplicationContext(), AppBaseActivity.class);

		Constants.IS_NOTIFICATION_REDIRECT = true;

		// The broadcast carries no extras, so it only signals that a notification arrived.
		Intent countIntent = new Intent("space_app_notification_count_broadcast");
		LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(countIntent);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			SetOreoNotification(noti_id, strNotificationaction, strNotificationMsg, departmentName);
		}
		else
		{
			// With request code 1 and FLAG_UPDATE_CURRENT, every notification from this branch
			// shares one PendingIntent whose extras are replaced by the latest message, so earlier
			// notifications open with the newest extras.
			PendingIntent activity = PendingIntent.getActivity(getApplicationContext(), 1, notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
			NotificationCompat.Builder content = new NotificationCompat.Builder(this)
					.setColor(getApplicationContext().getResources().getColor(R.color.white))
							.setSmallIcon(R.drawable.space_logo)
							.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.spcl_header_logo))
							.setContentTitle("SPACE").setContentText(strNotificationMsg)
					.setContentIntent(activity).setStyle(new NotificationCompat.BigTextStyle().bigText(strNotificationMsg))
					.setAutoCancel(true).setOngoing(false).setPriority(NotificationCompat.PRIORITY_DEFAULT);

			// This first build is only kept in the notifictn field; the notification posted below
			// comes from a second build call.
			notifictn = content.build();

			content.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
			NotificationManager notificationManager = (NotificationManager) getSystemService(
					Context.NOTIFICATION_SERVICE);
			content.getNotification().flags |= Notification.FLAG_AUTO_CANCEL;
			notificationManager.notify(noti_id, content.build());

		}

	}

	public void SetOreoNotification(int notificationId, String id, String body, String department)
	{

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// Runs for every message; creating a channel with an id that already exists reuses
			// that channel instead of adding another.
			NotificationChannel notificationChannel = new NotificationChannel("bundle_channel_id", "bundle_channel_name", NotificationManager.IMPORTANCE_DEFAULT);
			notificationChannel.enableLights(true);
			notificationChannel.setLightColor(Color.RED);
			notificationChannel.setShowBadge(true);
			notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
			notificationManager.createNotificationChannel(notificationChannel);
		}

		// Each id gets its own group, e.g. notificationId 7 gives "bundle_notification_7", and
		// this notification is marked as that group's summary.
		String GROUP_KEY_EMAILS = "bundle_notification_" + notificationId;

		Intent notificationIntent = new Intent("Download_Cancelled").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

		Constants.IS_NOTIFICATION_REDIRECT = true;
		Constants.NOTIFICATION_MODULE = department;

		final Intent intent = new Intent(getApplicationContext(), AppBaseActivity.class);
		// Unlike the pre-Oreo path, this tap intent carries only the fixed "123" extra; the
		// department reaches the activity through Constants.NOTIFICATION_MODULE set above.
		intent.putExtra("ViewNotification", "123");

		PendingIntent resultIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_IMMUTABLE);

		Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
		// Later setters replace earlier ones on the builder. The displayed title is therefore
		// "SPACE" rather than the id argument, and the text is the strNotificationMsg field rather
		// than body; the two are the same value when called from setNotification.
		summaryNotificationBuilder = new NotificationCompat.Builder(getApplicationContext(), "bundle_channel_id").setGroup(GROUP_KEY_EMAILS)
				.setGroupSummary(true).setContentTitle(id).setContentText(body)
				.setSmallIcon(R.drawable.space_logo)
				.setColor(getApplicationContext().getResources().getColor(R.color.white))
				.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.spcl_header_logo))
				.setContentTitle("SPACE").setAutoCancel(true).setOngoing(false).setContentText(strNotificationMsg)
				.setPriority(NotificationCompat.PRIORITY_DEFAULT).setStyle(new NotificationCompat.BigTextStyle().bigText(strNotificationMsg))
				.setSound(defaultSoundUri).setContentIntent(resultIntent);

		notificationManager.notify(notificationId, summaryNotificationBuilder.build());

	}
}
