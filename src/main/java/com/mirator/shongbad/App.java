package com.mirator.shongbad;

import android.app.Application;
import android.content.SharedPreferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import app.nativead.NotificationNewsOpener;
import app.nativead.Preferences;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        // Mobile Ads SDK initialization
        MobileAds.initialize(this);

        // OneSignal setup: NotificationNewsOpener opens the news of a tapped notification
        OneSignal.startInit(this)
                .setNotificationOpenedHandler(new NotificationNewsOpener(this))
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .unsubscribeWhenNotificationsAreDisabled(true)
                .init();

        // Preferences.pref must be set here before any reader uses it.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", MODE_PRIVATE);
        Preferences.pref = sharedPreferences;
        // The key is absent until first written, so the default true holds only on the first
        // launch.
        if (sharedPreferences.getBoolean("IsFirstRun", true)) {
            Preferences.pref.edit().putBoolean("IsFirstRun", false).apply();
        }
    }
}
