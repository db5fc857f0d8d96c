/*
 * Finishes the detail activity when its interstitial ad is dismissed, so closing the ad also
 * closes the screen.
 */
package app.nativead;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.mirator.shongbad.DetailsActivity;

public final class InterstitialDismissListener implements InterstitialAdListener {

	public final DetailsActivity activity;

	public InterstitialDismissListener(DetailsActivity activity) {
		this.activity = activity;
	}

	/**
	 * Every other callback does nothing, so an ad error does not finish the activity through this
	 * listener.
	 */
	@Override
	public void onInterstitialDisplayed(Ad ad) {}

	// Called When Ad Is Dismissed And DetailsActivity Is To Be Finished
	@Override
	public void onInterstitialDismissed(Ad ad) {
		this.activity.finish();
	}

	@Override
	public void onError(Ad ad, AdError adError) {}

	@Override
	public void onAdLoaded(Ad ad) {}

	@Override
	public void onAdClicked(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}
}
