// Plain stand-in for the Audience Network SDK (no ad service can be had here): a native ad offering the texts an app lays out.
package com.facebook.ads;

import android.content.Context;

public class NativeAd extends LoadableAd<NativeAdListener> {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public String getAdvertiserName() {
        return "Test advertiser";
    }

    public String getAdBodyText() {
        return "Test native ad: " + placementId;
    }

    public String getAdCallToAction() {
        return "Learn More";
    }
}
