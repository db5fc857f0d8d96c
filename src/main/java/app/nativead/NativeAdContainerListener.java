/*
 * Callback for the ad library that turns a loaded native ad into plain views. Each subclass passes
 * only its activity and the id of a container, and the ad library calls onAdLoaded once the ad
 * arrives. The container is looked up on every load rather than kept in a field, so the activity's
 * current layout must hold a LinearLayout with that id when the callback runs.
 */
package app.nativead;

import android.app.Activity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

/**
 * Shows a screen's native ad, once loaded, in that screen's native ad container. Errors leave the
 * container empty.
 */
public class NativeAdContainerListener implements NativeAdListener {

	public final Activity activity;
	public final int containerId;

	public NativeAdContainerListener(Activity activity, int containerId) {
		this.activity = activity;
		this.containerId = containerId;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Any Ad that is not a NativeAd makes this cast throw ClassCastException.
		NativeAd nativeAd = (NativeAd) ad;
		// The result is used as a LinearLayout, so the id must name one in the activity's current
		// content view. An id that is not found gives null, and the next line then throws.
		LinearLayout container = activity.findViewById(containerId);
		// Clearing first means a second load replaces the earlier ad instead of adding to it. That
		// is why the tests count exactly three children: the advertiser text, the body text and
		// the call-to-action button.
		container.removeAllViews();
		TextView advertiser = new TextView(activity);
		advertiser.setText(nativeAd.getAdvertiserName());
		container.addView(advertiser);
		TextView body = new TextView(activity);
		body.setText(nativeAd.getAdBodyText());
		container.addView(body);
		Button callToAction = new Button(activity);
		callToAction.setText(nativeAd.getAdCallToAction());
		container.addView(callToAction);
	}

	@Override
	public void onMediaDownloaded(Ad ad) {}

	@Override
	public void onError(Ad ad, AdError adError) {}

	@Override
	public void onAdClicked(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}
}
