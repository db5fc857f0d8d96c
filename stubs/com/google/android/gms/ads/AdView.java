// Plain stand-in for the Google Mobile Ads SDK (no ad service can be had here): a banner view that shows
// a test label once an ad request is loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class AdView extends FrameLayout {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        removeAllViews();
        TextView label = new TextView(getContext());
        label.setText("Test banner (AdMob stand-in)");
        addView(label);
    }
}
