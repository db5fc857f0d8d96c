package app.nativead;

import com.mirator.shongbad.SingleNewsViewer;
import com.mirator.shongbad.R;

// Shows the native ad of SingleNewsViewer in its container
public final class SingleNewsNativeAdListener extends NativeAdContainerListener {

	public SingleNewsNativeAdListener(SingleNewsViewer activity) {
		super(activity, R.id.snvNativeAd);
	}
}
