// Plain stand-in for the OneSignal push SDK 3.x (its served build needs the pre-AndroidX support library and a push server):
// what a notification carries.
package com.onesignal;

import org.json.JSONObject;

public class OSNotificationPayload {
    public JSONObject additionalData;
}
