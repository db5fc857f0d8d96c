// Plain stand-in for the OneSignal push SDK 3.x (its served build needs the pre-AndroidX support library and a push server):
// a notification.
package com.onesignal;

public class OSNotification {
    public OSNotificationPayload payload;
}
