/*
 * Turns push messages delivered to this service into tappable system notifications. onHandleIntent
 * checks the message type, stores the "type" extra in MSG_TYPE and passes the "message" extra, a
 * JSON string, to sendNotification. sendNotification builds a NotificationsModel from that JSON,
 * reads MSG_TYPE to pick the title, and posts a notification that opens NotificationDetailActivity
 * with the model. MSG_TYPE must therefore be set before sendNotification runs. The wake lock is
 * released after every intent, whatever its type.
 */
package com.melvelin.vnsgu.common.pushnotification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import androidx.core.app.NotificationCompat;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.melvelin.vnsgu.R;
import com.melvelin.vnsgu.activity.NotificationDetailActivity;
import com.melvelin.vnsgu.model.NotificationsModel;
import com.melvelin.vnsgu.utils.Logger;

import org.json.JSONObject;

public class GcmIntentService extends IntentService {

	private static final String TAG = "GCM Demo";
	private boolean vibrate = true;
	private boolean sound = true;
	/**
	 * Written by onHandleIntent and read by sendNotification. It starts at 0, which equals CUSTOM,
	 * and keeps its previous value when a message carries no recognised "type".
	 */
	private int MSG_TYPE;
	/**
	 * The two MSG_TYPE values; sendNotification uses them to choose between the app name and the
	 * JSON title.
	 */
	private final int CUSTOM = 0, ANNOUNCEMENT = 1;

	public GcmIntentService() {
		super("GcmIntentService");
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Bundle extras = intent.getExtras();
		GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(this);
		String messageType = gcm.getMessageType(intent);

		if (!extras.isEmpty()) {
			// Bundle.toString() is not JSON, so these payloads post nothing.
			if (GoogleCloudMessaging.MESSAGE_TYPE_SEND_ERROR.equals(messageType)) {
				sendNotification(extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_DELETED.equals(messageType)) {
				sendNotification(extras.toString());
			} else if (GoogleCloudMessaging.MESSAGE_TYPE_MESSAGE.equals(messageType)) {
				// Post notification of received message.

				Log.i(TAG, "Completed work @ " + SystemClock.elapsedRealtime());
				Log.i(TAG, "Received: " + extras.toString());

				// Matching ignores case, so "Custom" and "CUSTOM" both select CUSTOM.
				if (extras.containsKey("type") && extras.getString("type").equalsIgnoreCase("custom")) {
					MSG_TYPE = CUSTOM;
				} else if (extras.containsKey("type") && extras.getString("type").equalsIgnoreCase("announcement")) {
					MSG_TYPE = ANNOUNCEMENT;
				}

				// A message with no "message" extra still updates MSG_TYPE but posts no
				// notification.
				if (extras.containsKey("message")) {
					sendNotification(extras.getString("message"));
				}

			}
		}

		// Release the wake lock provided by the WakefulBroadcastReceiver.
		GcmBroadcastReceiver.completeWakefulIntent(intent);
	}

	/**
	 * Missing JSON keys become "" through optString. If parsing fails, the error is logged and
	 * nothing is posted.
	 */
	private void sendNotification(String msg) {

		NotificationsModel item = new NotificationsModel();
		try {
			JSONObject obj = new JSONObject(msg);
			item.setDate(obj.optString("date"));
			item.setDescription(obj.optString("content"));
			item.setId(obj.optString("id"));
			item.setLocation(obj.optString("location"));
			item.setMessageBy(obj.optString("submitted_by"));
			item.setStatus(obj.optString("status"));
			item.setTitle(obj.optString("title"));
		} catch (Exception e) {
			// Concatenating with "" gives a printable string even when the exception has no
			// message.
			Logger.debugE("" + e.getMessage());
			return;
		}

		NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		Intent i = new Intent();

		i.setClass(this, NotificationDetailActivity.class);
		i.putExtra("item", item);

		// The mask keeps the low 28 bits, so the int is never negative, for example at most
		// 268435455. The same value is the PendingIntent request code and the notification id.
		// Separate notifications therefore keep separate extras under FLAG_UPDATE_CURRENT, and a
		// later one does not replace an earlier one.
		int id = (int) (System.currentTimeMillis() & 0xfffffff);
		PendingIntent contentIntent = PendingIntent.getActivity(this, id, i, PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
				.setSmallIcon(R.drawable.ic_launcher)
				.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
				.setStyle(new NotificationCompat.BigTextStyle()
				.bigText(item.getDescription())).setContentText(item.getDescription());

		// CUSTOM messages use the app name as the title; ANNOUNCEMENT messages use the "title"
		// field from the JSON.
		if (MSG_TYPE == CUSTOM) {
			mBuilder.setContentTitle(getString(R.string.app_name));
		}
		if (MSG_TYPE == ANNOUNCEMENT) {
			mBuilder.setContentTitle(item.getTitle());
		}
		// Tapping the notification dismisses it after it opens the detail screen.
		mBuilder.setAutoCancel(true);

		if (vibrate) {
			// Vibration pattern in milliseconds: start at once, vibrate 300, pause 100, vibrate
			// 300.
			mBuilder.setVibrate(new long[] { 0, 300, 100, 300 });
		}
		if (sound) {
			mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
		}

		mBuilder.setContentIntent(contentIntent);

		mNotificationManager.notify(id, mBuilder.build());
	}
}
