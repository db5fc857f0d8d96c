package app.nativead;

import com.mirator.shongbad.StartingActivity;
import com.mirator.shongbad.R;

// Shows the native ad of StartingActivity in its container
public final class StartingNativeAdListener extends NativeAdContainerListener {

	public StartingNativeAdListener(StartingActivity activity) {
		super(activity, R.id.startingNativeAd);
	}
}
