// Plain stand-in for the Audience Network SDK (no ad service can be had here): a banner view of the given height that
// shows a test label once loaded.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AdView extends LinearLayout implements Ad {
    private final String placementId;
    private final int height;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.height = (int) (adSize.heightDp * context.getResources().getDisplayMetrics().density);
        setGravity(Gravity.CENTER);
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            removeAllViews();
            TextView label = new TextView(getContext());
            label.setText("Test banner: " + placementId);
            addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, height));
        });
    }

    public void destroy() {
        removeAllViews();
    }
}
