package com.mirator.shongbad;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;

import com.facebook.ads.AudienceNetworkAds;

import app.nativead.NotificationNewsOpener;
import app.nativead.Preferences;
import d.d.b.a.c.k_2;
import d.d.b.a.d.b;
import d.d.b.a.f.a.bm2;
import d.d.b.a.f.a.en2;
import d.d.b.a.f.a.gn2;
import d.d.b.a.f.a.hn2;
import d.d.b.a.f.a.k0;
import d.d.b.a.f.a.oa;
import d.d.b.a.f.a.qk2;
import d.d.b.a.f.a.va;
import d.d.b.a.f.a.x;
import d.f.h2;

public final class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);

        // Mobile Ads SDK initialization
        en2 adsManager = en2.c();
        // The d_4 and e flags are read and set under the adsManager.b lock, so only one caller
        // starts initialization. d_4 is set before any call that can throw, so a failed start is
        // not retried.
        synchronized (adsManager.b) {
            if (!adsManager.d_4 && !adsManager.e) {
                adsManager.d_4 = true;
                try {
                    // oa.b is created on first use and reused after that.
                    if (oa.b == null) {
                        oa.b = new oa();
                    }
                    oa.b.a(this, null);
                    adsManager.b(this);
                    adsManager.c.D4(new va());
                    adsManager.c.initialize();
                    bm2 service = adsManager.c;
                    gn2 initCallback = new gn2(adsManager, this);
                    service.n6(null, new b<>(initCallback));
                    k0.a(this);
                    x<Boolean> initFlag = k0.R2;
                    if (!qk2.j.f.a(initFlag).booleanValue() && !adsManager.a().endsWith("0")) {
                        k_2.u2("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        adsManager.h = new hn2(adsManager);
                    }
                } catch (RemoteException exception) {
                    k_2.k2("MobileAdsSettingManager initialization failed", exception);
                }
            }
        }

        // OneSignal setup, reading the project number and app id from the manifest meta-data
        String ignored = h2.a_4;
        h2.g_2 builder = new h2.g_2(this, null);
        builder.b = new NotificationNewsOpener(this);
        builder.e = h2.n.Notification;
        builder.d_4 = true;
        h2.H = builder;
        // The context is copied out before builder.a is cleared. Code reading builder.a after this
        // sees null.
        Context appContext = builder.a;
        builder.a = null;
        try {
            // 128 is PackageManager.GET_META_DATA; without it metaData is null. If no meta-data is
            // declared, metaData is still null, and the exception is caught below.
            Bundle metaData = appContext.getPackageManager().getApplicationInfo(appContext.getPackageName(), 128).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // Drops the first four characters only when the value is longer than four. For
            // example, "abcd12345" becomes "12345". Shorter values pass unchanged, and null stays
            // null.
            String senderId = projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber;
            String appId = metaData.getString("onesignal_app_id");
            h2.g_2 currentBuilder = h2.H;
            h2.t(appContext, senderId, appId, currentBuilder.b, currentBuilder.c);
        } catch (Throwable exception) {
            exception.printStackTrace();
        }

        // Mode 0 is MODE_PRIVATE. Preferences.pref must be set here before any reader uses it.
        SharedPreferences sharedPreferences = getSharedPreferences(getPackageName() + "_preferences", 0);
        Preferences.pref = sharedPreferences;
        // The key is absent until first written, so the default true holds only on the first
        // launch.
        if (sharedPreferences.getBoolean("IsFirstRun", true)) {
            Preferences.pref.edit().putBoolean("IsFirstRun", false).apply();
        }
    }
}
