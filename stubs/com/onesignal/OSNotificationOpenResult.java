// Plain stand-in for the OneSignal push SDK 3.x (its served build needs the pre-AndroidX support library and a push server):
// what an opened notification hands the handler.
package com.onesignal;

public class OSNotificationOpenResult {
    public OSNotification notification;
}
