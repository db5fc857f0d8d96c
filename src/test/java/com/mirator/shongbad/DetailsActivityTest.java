/*
 * Robolectric tests of DetailsActivity, opened with a News parcel under the SelectedNews extra.
 * They check the text fields, the three ad containers, the state of both interstitials, the up and
 * back paths, and the image tap that opens ImageViewerActivity. Every test starts from a fresh
 * activity that openArticle builds and then idles, so ad callbacks posted to the main looper have
 * already run.
 */
package com.mirator.shongbad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import app.nativead.ViewUtils;

import com.facebook.ads.InterstitialAd;
import com.github.chrisbanes.photoview.PhotoView;
import com.mirator.shongbad.models.News;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class DetailsActivityTest {
    /**
     * postDate 1765000000000 is in milliseconds since the epoch. The date assertion compares
     * against ViewUtils.formatDate of the same value, so it does not depend on the JVM's time
     * zone.
     */
    final News news = new News(7, "Title 7", "https://photos.example/7.jpg", "Text 7", 1765000000000L);
    DetailsActivity activity;

    @Before
    public void openArticle() {
        Intent intent = new Intent().putExtra("SelectedNews", news);
        activity = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        // Idling the main looper delivers the queued ad callbacks, so the native ad views and the
        // interstitial states are in place before any assertion.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void articleShowsTheItemItsAdsAndTheFirstInterstitial() {
        assertEquals("Title 7", text(R.id.detailsNewsTitle));
        assertEquals(ViewUtils.formatDate(1765000000000L), text(R.id.detailsNewsDate));
        assertEquals("Text 7", text(R.id.detailsNewsContent));
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.detailsBannerAd)).getChildCount());
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.detailsAdMobBannerAd)).getChildCount());
        // The three children are the advertiser text, the body text and the call-to-action button
        // that NativeAdContainerListener adds.
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.detailsNativeAd)).getChildCount());
        // The first interstitial was shown, and so used up; the second waits for back.
        assertFalse(activity.interstitialAd.isAdLoaded());
        assertTrue(activity.exitInterstitialAd.isAdLoaded());
    }

    @Test
    public void upShowsTheSecondInterstitialAndClosesWhenItIsDismissed() {
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertFalse(activity.exitInterstitialAd.isAdLoaded());
        // Right after up, the exit ad has been shown but the activity is not finishing yet. It
        // finishes only after the looper is idled and the dismissal of the interstitial has been
        // delivered.
        assertFalse(activity.isFinishing());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWithoutAnAdCloses() {
        // An InterstitialAd that was never loaded takes the branch where back finishes at once and
        // no ad is shown.
        activity.exitInterstitialAd = new InterstitialAd(activity, "not loaded");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingTheImageOpensItInTheViewer() {
        activity.findViewById(R.id.detailsImageViewer).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("https://photos.example/7.jpg", started.getStringExtra("Url"));
        // Building the started intent as a real activity checks that ImageViewerActivity accepts
        // the Url extra and shows a PhotoView.
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, started).setup().get();
        assertTrue(viewer.findViewById(R.id.photoViewer) instanceof PhotoView);
    }
}
