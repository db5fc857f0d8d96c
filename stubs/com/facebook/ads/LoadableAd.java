// Plain stand-in for the Audience Network SDK (no ad service can be had here): what interstitial and native ads share.
// A loaded ad reports onAdLoaded to its listener on the main looper, after loadAd has returned.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class LoadableAd<L extends AdListener> implements Ad {
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final String placementId;
    L listener;
    boolean loaded;

    LoadableAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadConfig config) {
        listener = config.listener;
        mainHandler.post(() -> {
            loaded = true;
            listener.onAdLoaded(this);
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public final class LoadConfigBuilder {
        private L listener;

        public LoadConfigBuilder withAdListener(L listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }

    public final class LoadConfig {
        final L listener;

        LoadConfig(L listener) {
            this.listener = listener;
        }
    }
}
