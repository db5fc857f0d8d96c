/*
 * Restarts at StartingActivity when the user closes an interstitial, and does nothing on any other
 * ad event. SingleNewsCallback attaches it to the viewer's exitInterstitialAd.
 */
package app.nativead;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mirator.shongbad.SingleNewsViewer;
import com.mirator.shongbad.StartingActivity;

public final class ExitInterstitialDismissListener implements InterstitialAdListener {
    public final SingleNewsViewer viewer;

    public ExitInterstitialDismissListener(SingleNewsViewer singleNewsViewer) {
        this.viewer = singleNewsViewer;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // finishAffinity clears the viewer and the activities below it that share its affinity, so
        // Back from the new StartingActivity does not lead to the article.
        this.viewer.finishAffinity();
        this.viewer.startActivity(new Intent(this.viewer, StartingActivity.class));
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
