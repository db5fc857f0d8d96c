/*
 * Robolectric tests of app start-up and the starting screen: the application must initialise the
 * Audience Network, Mobile Ads and OneSignal SDKs and clear the first-run flag. The starting
 * activity, opened with the launcher's intent, must show a banner and a native ad. Its "See News"
 * button must close it and open MainActivity.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import app.nativead.NotificationNewsOpener;
import app.nativead.Preferences;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartingActivityTest {

    @Test
    public void appStartsTheSdksAndClearsTheFirstRunFlag() {
        // RobolectricTestRunner creates the manifest's application and runs its onCreate before
        // each test, so the start-up effects checked below must already be done.
        App app = (App) RuntimeEnvironment.getApplication();
        assertTrue(AudienceNetworkAds.isInitialized(app));
        assertTrue(MobileAds.isInitialized());
        assertTrue(OneSignal.notificationOpenedHandler instanceof NotificationNewsOpener);
        // This is the default shared-preferences file (package name plus "_preferences", mode 0).
        // Reading with a default of true means a missing key fails, so the app must have written
        // false, both here and through Preferences.pref.
        SharedPreferences preferences = app.getSharedPreferences(app.getPackageName() + "_preferences", 0);
        assertFalse(preferences.getBoolean("IsFirstRun", true));
        assertFalse(Preferences.pref.getBoolean("IsFirstRun", true));
    }

    @Test
    public void launcherShowsAdsAndSeeNewsOpensMainScreen() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The activity is built with the launcher's intent, as a tap on the app icon would start
        // it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class, launch).setup().get();
        // Idling the main looper runs work posted to it, such as ad loads that report back there,
        // before the views are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.startingAdMobBannerAd)).getChildCount());
        TextView button = activity.findViewById(R.id.startingSeeNewsBtn);
        assertEquals("See News", button.getText().toString());

        button.performClick();
        // The click must both finish this screen and start MainActivity, whose intent Robolectric
        // records and getNextStartedActivity returns.
        assertTrue(activity.isFinishing());
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // With a default of 0, a missing "Country" extra fails; the button must pass 1.
        assertEquals(1, started.getIntExtra("Country", 0));
    }

    @Test
    public void loadedNativeAdShowsInItsScreen() {
        StartingActivity activity = Robolectric.buildActivity(StartingActivity.class).setup().get();
        ViewGroup container = activity.findViewById(R.id.startingNativeAd);
        assertEquals("Test advertiser", ((TextView) container.getChildAt(0)).getText().toString());
    }
}
