package com.mirator.shongbad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;

import app.nativead.ApiClient;
import app.nativead.SingleNewsCallback;
import app.nativead.api.NewsApi;
import d.e.a.e;

import h.b.c.i_2;

import java.util.HashMap;

public final class SingleNewsViewer extends i_2 {
    public e dialog;
    public AdView adView;
    public boolean fromNotification;
    public NativeAd nativeAd;
    public InterstitialAd interstitialAd1;
    public InterstitialAd interstitialAd2;
    public HashMap viewCache;

    @Override
    public void onBackPressed() {
        // interstitialAd2 is used without a null check, so it must be assigned before back is
        // pressed.
        if (interstitialAd2.isAdLoaded()) {
            interstitialAd2.show();
        } else if (fromNotification) {
            finishAffinity();
            startActivity(new Intent(this, StartingActivity.class));
        } else {
            ExitUtils.exitApp();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_single_news_viewer);

        // Non-cancellable progress dialog with a dimmed background
        e progressDialog = new e(this);
        progressDialog.c(e.b.SPIN_INDETERMINATE);
        progressDialog.b("Please wait");
        progressDialog.a_4.setCancelable(false);
        progressDialog.a_4.setOnCancelListener(null);
        progressDialog.f = 2;
        progressDialog.b_3 = 0.5F;
        dialog = progressDialog;

        String id = getIntent().getStringExtra("id");
        // Without an "id" extra nothing is fetched and the dialog is never shown.
        if (id != null) {
            fromNotification = getIntent().getBooleanExtra("fromNotification", false);
            dialog.d();

            Toast.makeText(this, "Id: " + id, Toast.LENGTH_SHORT).show();
            // Long.parseLong throws NumberFormatException on a non-numeric id, and nothing here
            // catches it. The dialog is already showing when the request starts.
            ApiClient.getRetrofit().b(NewsApi.class)
                    .getNews(Long.parseLong(id))
                    .v(new SingleNewsCallback(this));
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
