/*
 * Shows a paged news list: onCreateView inflates the layout, builds a loading overlay and sets up
 * the recycler view. That setup covers the adapter over the shared newsList, layout, dividers and
 * an end-of-list callback, plus a banner ad and swipe-to-refresh, and then requests a page.
 * loadNews picks the endpoint by mode and passes the result to a callback that appends to newsList
 * and advances page. rootView and progressDialog are set in onCreateView, and the static getters
 * used by callbacks and listeners read them.
 */
package app.nativead;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.nativead.api.NewsApi;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.pramonow.endlessrecyclerview.EndlessRecyclerView;
import com.mirator.shongbad.R;
import com.mirator.shongbad.models.News;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends Fragment {

	// Load More Dialog
	public KProgressHUD progressDialog;
	// AdView Which is Loaded in Bottom
	public AdView adView;

	// Some Variables
	public final int mode;
	/**
	 * The adapter renders this same list object, callbacks append to it and refresh clears it, so
	 * reassigning the field would leave the adapter showing a stale list.
	 */
	public List<News> newsList;
	/**
	 * Next page to request: callbacks add one only after a successful non-empty page, and refresh
	 * resets it to 1.
	 */
	public int page = 1;

	// Android recreates the fragment (rotation, process restore) through this constructor, with
	// MainActivity's default country, 1.
	public HomeFragment() {
		this(1);
	}

	/**
	 * mode 1 requests primary news; any other value requests secondary news.
	 */
	public HomeFragment(int mode) {
		super();
		this.mode = mode;
		this.newsList = new ArrayList<News>();
	}

	// Root View Cached In Early Stages
	public View rootView;

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
		// Inflate The Layout
		View view = inflater.inflate(R.layout.fragment_home, container, false);
		// Cached first because the static getRootView used by callbacks and listeners returns this
		// field.
		rootView = view;
		// Initialize The ProgressDialog
		KProgressHUD dialog = KProgressHUD.create(requireContext())
			.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
			.setLabel("Loading News")
			.setCancellable(false)
			.setAnimationSpeed(2)
			.setDimAmount(0.5f);
		// Stored so loadNews(true) and the callbacks show and dismiss the same overlay; since it
		// is not cancellable, only a callback's dismiss hides it.
		progressDialog = dialog;

		// Set The Adapter That Renders The RecyclerView
		RecyclerView recyclerView = (EndlessRecyclerView) this.rootView.findViewById(R.id.homeRecyclerView);
		FragmentActivity activity = requireActivity();
		// The adapter receives the fragment's own newsList reference, so later additions show up
		// after notifyDataSetChanged.
		recyclerView.setAdapter(new NewsAdapter(activity, newsList));
		// Create LinearLayoutManager
		Context context = requireContext();
		LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
		// Set The Layout To RecyclerView
		RecyclerView listView = (EndlessRecyclerView) this.rootView.findViewById(R.id.homeRecyclerView);
		listView.setLayoutManager(layoutManager);
		// Create DividerItemDecoration
		RecyclerView view1 = (EndlessRecyclerView) this.rootView.findViewById(R.id.homeRecyclerView);
		int orientation = layoutManager.getOrientation();
		view1.addItemDecoration(new DividerItemDecoration(context, orientation));
		// Set OnEndCallback To RecyclerView
		((EndlessRecyclerView) this.rootView.findViewById(R.id.homeRecyclerView)).setEndlessScrollCallback(new LoadMoreListener(this));

		// Add AdView To Bottom
		adView = new AdView(context, getString(R.string.fb_banner_ad), AdSize.BANNER_HEIGHT_50);
		((LinearLayout) this.rootView.findViewById(R.id.homeBannerAd)).addView(adView);
		adView.loadAd();

		// Load News
		this.loadNews(false);

		// Set OnRefreshListener To SwipeRefreshLayout
		((SwipeRefreshLayout) this.rootView.findViewById(R.id.homeSrl)).setOnRefreshListener(new RefreshListener(this));

		return this.rootView;
	}

	/**
	 * Load-more passes true; the first load and refresh pass false, so no overlay appears then.
	 */
	public final void loadNews(boolean showLoader) {
		// Show progressDialog If shoeLoader is true
		if(mode == 1) {
			if (showLoader) {
				KProgressHUD dialog = this.progressDialog;
				dialog.show();
			}
			ViewUtils.getRetrofit().create(NewsApi.class).getPrimaryNews(page)
					.enqueue(new FirstPageNewsCallback(this, showLoader));
		}
		else {
			if (showLoader) {
				KProgressHUD dialog = this.progressDialog;
				dialog.show();
			}
			// Create Retrofit Service
			ViewUtils.getRetrofit().create(NewsApi.class).getSecondaryNews(page)
					.enqueue(new PagedNewsCallback(this, showLoader));
		}
	}

	@Override
	public void onDestroy() {
		// Releases the banner ad before the fragment's own teardown.
		adView.destroy();
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	/**
	 * Returns null if called before onCreateView has run.
	 */
	public static final KProgressHUD getProgressDialog(HomeFragment fragment) {
		KProgressHUD dialog = fragment.progressDialog;
		return dialog;
	}

	public static final View getRootView(HomeFragment fragment) {
		View view = fragment.rootView;
		return view;
	}
}
