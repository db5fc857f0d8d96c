/*
 * Landing screen. It loads an AdMob banner into the startingAdMobBannerAd view and starts loading
 * an Audience Network native ad, whose events go to StartingNativeAdListener. It also wires the
 * see-news button to MainLaunchClickListener. Both ads load in the background.
 */
package com.mirator.shongbad;

import android.os.Bundle;
import android.view.View;

import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;

import app.nativead.MainLaunchClickListener;
import app.nativead.StartingNativeAdListener;
import com.google.android.gms.ads.AdRequest;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public final class StartingActivity extends AppCompatActivity {
    public NativeAd nativeAd;
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starting);

        AdView bannerAd = (AdView) findCachedViewById(R.id.startingAdMobBannerAd);
        AdRequest.Builder requestBuilder = new AdRequest.Builder();
        bannerAd.loadAd(requestBuilder.build());

        NativeAd ad = new NativeAd(this, getString(R.string.fb_native_ad));
        // Assigned before loadAd, so the field already holds the ad by the time any load event can
        // arrive.
        nativeAd = ad;
        StartingNativeAdListener adListener = new StartingNativeAdListener(this);
        ad.loadAd(ad.buildLoadAdConfig().withAdListener(adListener).build());

        ((MaterialButton) findCachedViewById(R.id.startingSeeNewsBtn)).setOnClickListener(new MainLaunchClickListener(this));
    }

    // Looks up a view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // Each id is looked up with findViewById on its first request and is then served from the
        // map.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
