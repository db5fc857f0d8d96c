// Plain stand-in for the Audience Network SDK (no ad service can be had here): a full-screen ad; show() reports it
// displayed, then dismissed on the main looper, and uses it up.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd extends LoadableAd<InterstitialAdListener> {
    public InterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        mainHandler.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
