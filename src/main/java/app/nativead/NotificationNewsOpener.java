/*
 * Handles the opening of a push notification by reading an id from the notification's additional
 * data. It then starts SingleNewsViewer with that id and a fromNotification flag set to true.
 */
package app.nativead;

import android.content.Intent;

import com.mirator.shongbad.App;
import com.mirator.shongbad.SingleNewsViewer;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OneSignal;

import org.json.JSONObject;

/**
 * Opens the news item that an opened push notification names, as a new task.
 */
public final class NotificationNewsOpener implements OneSignal.NotificationOpenedHandler {

	public final App app;

	public NotificationNewsOpener(App app) {
		this.app = app;
	}

	@Override
	public void notificationOpened(OSNotificationOpenResult result) {
		JSONObject data = result.notification.payload.additionalData;
		Intent intent = new Intent(this.app, SingleNewsViewer.class);
		// The start comes from the Application context, not from an activity, so Android requires
		// FLAG_ACTIVITY_NEW_TASK for startActivity to succeed.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// With a null fallback the extra is null when the payload has no id. A notification with
		// no additional data at all leaves data null, and this line then throws.
		intent.putExtra("id", data.optString("id", null));
		intent.putExtra("fromNotification", true);
		this.app.startActivity(intent);
	}
}
