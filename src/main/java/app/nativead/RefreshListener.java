package app.nativead;

import android.os.Handler;
import android.os.Looper;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mirator.shongbad.R;
import com.pramonow.endlessrecyclerview.EndlessRecyclerView;

// This Listener Is Called To Refresh The News List
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

	public final HomeFragment fragment;

	public RefreshListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * page is reset and the list is cleared before loadNews, so the request asks for page 1 and no
	 * old items are duplicated. No overlay is shown; the swipe spinner stands in for it.
	 */
	@Override
	public final void onRefresh() {
		// Resent The Page To First
		this.fragment.page = 1;
		// Remove Any News The Main List
		this.fragment.newsList.clear();
		((EndlessRecyclerView) HomeFragment.getRootView(this.fragment).findViewById(R.id.homeRecyclerView)).getAdapter().notifyDataSetChanged();
		// Get New List Of News
		this.fragment.loadNews(false);
		// Stop The SwipeRefreshLayout After 1500ms
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			// The Action To Run
			@Override
			public final void run() {
				// The spinner stops after a fixed 1.5 s, whether or not the request has finished.
				final SwipeRefreshLayout srl = (SwipeRefreshLayout)HomeFragment.getRootView(RefreshListener.this.fragment).findViewById(R.id.homeSrl);
				srl.setRefreshing(false);
			}
		}, 1500L);
	}
}
