// Plain stand-in for the Audience Network SDK (no ad service can be had here): what an interstitial tells its listener.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);
}
