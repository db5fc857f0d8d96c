// Plain stand-in for the Audience Network SDK (no ad service can be had here): what a native ad tells its listener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
