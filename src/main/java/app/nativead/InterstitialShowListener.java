/*
 * Shows an interstitial the moment it finishes loading, and ignores every other ad event.
 * SingleNewsCallback attaches it to the viewer's interstitialAd after storing that ad on the
 * viewer.
 */
package app.nativead;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mirator.shongbad.SingleNewsViewer;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialShowListener implements InterstitialAdListener {
    public final SingleNewsViewer viewer;

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Shows the ad stored on the viewer, not the callback's parameter. An unset field raises
        // UninitializedPropertyAccessException, so the throw null after it is never reached.
        InterstitialAd interstitialAd = this.viewer.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("interstitialAd");
            throw null;
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    public InterstitialShowListener(SingleNewsViewer singleNewsViewer) {
        this.viewer = singleNewsViewer;
    }
}
