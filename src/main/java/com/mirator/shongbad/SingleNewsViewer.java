/*
 * Shows one news item fetched by its id. onCreate reads the "id" extra, shows a progress dialog
 * that cannot be cancelled, and enqueues a NewsApi request. The response of that request goes to a
 * SingleNewsCallback built with this activity. Back shows the exit interstitial if it has loaded.
 * Otherwise, a screen opened from a notification restarts at StartingActivity, and any other
 * screen closes normally.
 */
package com.mirator.shongbad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import androidx.appcompat.app.AppCompatActivity;

import app.nativead.SingleNewsCallback;
import app.nativead.ViewUtils;
import app.nativead.api.NewsApi;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.HashMap;

public final class SingleNewsViewer extends AppCompatActivity {
    public KProgressHUD dialog;
    public AdView adView;
    /**
     * Read from the intent in onCreate; onBackPressed uses it to decide whether back restarts the
     * app at StartingActivity instead of returning.
     */
    public boolean fromNotification;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd;
    public InterstitialAd exitInterstitialAd;
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // exitInterstitialAd is assigned only once the news has come.
        if (exitInterstitialAd != null && exitInterstitialAd.isAdLoaded()) {
            exitInterstitialAd.show();
        } else if (fromNotification) {
            finishAffinity();
            startActivity(new Intent(this, StartingActivity.class));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_news_viewer);

        // Non-cancellable progress dialog with a dimmed background
        KProgressHUD progressDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5F);
        dialog = progressDialog;

        String id = getIntent().getStringExtra("id");
        // With no id, nothing is requested and the dialog is never shown.
        if (id != null) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
            dialog.show();

            Toast.makeText(this, "Id: " + id, Toast.LENGTH_SHORT).show();
            // Long.parseLong throws NumberFormatException for an id that is not a whole decimal
            // number, so no request is sent in that case.
            ViewUtils.getRetrofit().create(NewsApi.class)
                    .getNews(Long.parseLong(id))
                    .enqueue(new SingleNewsCallback(this));
        }
    }

    // Looks up a view by id, caching the result
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }
}
