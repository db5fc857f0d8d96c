/*
 * Robolectric tests of SingleNewsViewer, which loads one news item by id. They check the
 * notification handler that builds its intent, the fetch with its single loading dialog and the
 * ads it fills, the toast for a missing item, and where back leads with and without a loaded exit
 * interstitial. openLoaded waits for the exit ad, which the viewer creates after setup, so the
 * field can still be null at first.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;

import okhttp3.mockwebserver.MockResponse;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SingleNewsViewerTest extends ServerTestBase {

    private SingleNewsViewer open(Intent intent) {
        return Robolectric.buildActivity(SingleNewsViewer.class, intent).setup().get();
    }

    private SingleNewsViewer openLoaded(boolean fromNotification) {
        // The id extra is a string, as the notification handler passes it, and the server answers
        // /news/7 with item 7.
        server.enqueue(new MockResponse().setBody(newsJson(7)));
        SingleNewsViewer viewer = open(new Intent().putExtra("id", "7").putExtra("fromNotification", fromNotification));
        waitFor(() -> viewer.exitInterstitialAd != null && viewer.exitInterstitialAd.isAdLoaded());
        return viewer;
    }

    @Test
    public void openedNotificationOpensItsNews() throws Exception {
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = new OSNotification();
        result.notification.payload = new OSNotificationPayload();
        result.notification.payload.additionalData = new JSONObject().put("id", "7");
        // The registered open handler is called directly with a hand-built result whose payload
        // carries only an id.
        OneSignal.notificationOpenedHandler.notificationOpened(result);

        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SingleNewsViewer.class.getName(), started.getComponent().getClassName());
        assertEquals("7", started.getStringExtra("id"));
        assertTrue(started.getBooleanExtra("fromNotification", false));
        // The handler starts the activity from the application context, so the new-task flag has
        // to be set.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void newsByIdFillsTheScreenAndAds() throws Exception {
        server.enqueue(new MockResponse().setBody(newsJson(7)));
        SingleNewsViewer viewer = open(new Intent().putExtra("id", "7"));
        // Waits until the native ad field is set. By then exactly one loading dialog has been
        // shown and dismissed again.
        waitFor(() -> viewer.nativeAd != null);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        assertEquals("/news/7", server.takeRequest().getPath());
        assertEquals("Title 7", ((TextView) viewer.findViewById(R.id.snvNewsTitle)).getText().toString());
        assertEquals("Text 7", ((TextView) viewer.findViewById(R.id.snvNewsContent)).getText().toString());
        assertFalse(((TextView) viewer.findViewById(R.id.snvNewsDate)).getText().toString().isEmpty());
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.snvBannerAd)).getChildCount());
        assertEquals(1, ((ViewGroup) viewer.findViewById(R.id.singleNewsAdMobBannerAd)).getChildCount());
        assertEquals(3, ((ViewGroup) viewer.findViewById(R.id.snvNativeAd)).getChildCount());
        viewer.findViewById(R.id.snvImageViewer).performClick();
        assertEquals("https://photos.example/7.jpg", shadowOf(viewer).getNextStartedActivity().getStringExtra("Url"));
    }

    @Test
    public void missingNewsSaysNoNewsFound() {
        // A 404 answer takes the no-news path: the toast is shown, the dialog is closed and the
        // title stays empty.
        server.enqueue(new MockResponse().setResponseCode(404));
        SingleNewsViewer viewer = open(new Intent().putExtra("id", "8"));
        waitFor(() -> "No News Found".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("", ((TextView) viewer.findViewById(R.id.snvNewsTitle)).getText().toString());
    }

    @Test
    public void withoutAnIdNothingIsFetched() {
        // Without an id extra, no request is made and no loading dialog is shown.
        open(new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.getRequestCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backShowsTheExitAdThenRestartsAtTheStartingScreen() {
        SingleNewsViewer viewer = openLoaded(false);
        // With the exit ad loaded, back shows it. Idling delivers its dismissal to
        // ExitInterstitialDismissListener, which calls finishAffinity and then starts
        // StartingActivity.
        viewer.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(viewer.isFinishing());
        assertEquals(StartingActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backWithoutAnAdRestartsOnlyWhenOpenedFromANotification() {
        SingleNewsViewer fromNotification = openLoaded(true);
        // An ad that was never loaded takes the no-ad branch, where the fromNotification flag
        // alone decides whether StartingActivity is started.
        fromNotification.exitInterstitialAd = new InterstitialAd(fromNotification, "not loaded");
        fromNotification.onBackPressed();
        assertTrue(fromNotification.isFinishing());
        assertEquals(StartingActivity.class.getName(), shadowOf(fromNotification).getNextStartedActivity().getComponent().getClassName());

        SingleNewsViewer fromList = openLoaded(false);
        fromList.exitInterstitialAd = new InterstitialAd(fromList, "not loaded");
        fromList.onBackPressed();
        assertTrue(fromList.isFinishing());
        // Opened from the list, back only finishes the activity and starts nothing.
        assertNull(shadowOf(fromList).getNextStartedActivity());
    }

    @Test
    public void backBeforeTheNewsHasComeRestartsFromANotification() {
        server.enqueue(new MockResponse().setResponseCode(404));
        SingleNewsViewer viewer = open(new Intent().putExtra("id", "7").putExtra("fromNotification", true));
        // Back is pressed before the looper has delivered the 404. The notification flag still
        // leads to StartingActivity.
        viewer.onBackPressed();
        assertTrue(viewer.isFinishing());
        assertEquals(StartingActivity.class.getName(), shadowOf(viewer).getNextStartedActivity().getComponent().getClassName());
    }
}
