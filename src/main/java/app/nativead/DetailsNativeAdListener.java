package app.nativead;

import com.mirator.shongbad.DetailsActivity;
import com.mirator.shongbad.R;

// Shows the native ad of DetailsActivity in its container
public final class DetailsNativeAdListener extends NativeAdContainerListener {

	public DetailsNativeAdListener(DetailsActivity activity) {
		super(activity, R.id.detailsNativeAd);
	}
}
