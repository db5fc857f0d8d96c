// Plain stand-in for the Google Mobile Ads SDK (no ad service can be had here): start-up only notes that it ran.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    private static boolean initialized;

    public static void initialize(Context context) {
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
