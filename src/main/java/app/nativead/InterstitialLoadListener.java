package app.nativead;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mirator.shongbad.DetailsActivity;

/**
 * Shows the interstitial as soon as it finishes loading.
 */
public final class InterstitialLoadListener implements InterstitialAdListener {

	public final DetailsActivity activity;

	public InterstitialLoadListener(DetailsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Show InterstitialAd When Its Loaded
		InterstitialAd interstitialAd = this.activity.interstitialAd;
		// This shows the activity's interstitialAd, not the ad passed in. Errors are ignored, so
		// a failed load shows nothing.
		interstitialAd.show();
	}

	@Override
	public void onError(Ad ad, AdError adError) {}

	@Override
	public void onInterstitialDisplayed(Ad ad) {}

	@Override
	public void onInterstitialDismissed(Ad ad) {}

	@Override
	public void onAdClicked(Ad ad) {}

	@Override
	public void onLoggingImpression(Ad ad) {}
}
