package app.nativead;

import com.pramonow.endlessrecyclerview.EndlessScrollCallback;

// This Listener Is Called When User Is At The end of The List
public final class LoadMoreListener implements EndlessScrollCallback {

	public final HomeFragment fragment;

	public LoadMoreListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Passes true, so loads triggered by scrolling show the blocking progress overlay.
	 */
	@Override
	public void loadMore() {
		// Load More News
		this.fragment.loadNews(true);
	}
}
