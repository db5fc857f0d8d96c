package app.nativead;

import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.pramonow.endlessrecyclerview.EndlessRecyclerView;
import com.mirator.shongbad.R;
import com.mirator.shongbad.models.News;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles one page of secondary news for HomeFragment. Retrofit delivers these calls on the main
 * thread, so views can be touched here.
 */
public final class PagedNewsCallback implements Callback<List<News>> {

	public final HomeFragment fragment;
	public final boolean showLoader;

	public PagedNewsCallback(HomeFragment fragment, boolean showLoader) {
		this.fragment = fragment;
		this.showLoader = showLoader;
	}

	/**
	 * A successful but empty page adds nothing, shows no toast and leaves page unchanged, so the
	 * next load asks for the same page again.
	 */
	@Override
	public void onResponse(Call<List<News>> call, Response<List<News>> response) {
		// Dismiss The Dimmed Overlay
		if (this.showLoader) {
			// The loader is closed before the body is checked, so it goes away on every response,
			// good or bad.
			HomeFragment.getProgressDialog(this.fragment).dismiss();
		}
		// Check If Request Was Success and The Response Body Was Present
		if(response.isSuccessful() && response.body() != null) {
			// Only Update The List When The Body Is Non Empty
			if (response.body().size() > 0) {
				// Add All News To The Main List
				this.fragment.newsList.addAll(response.body());
				// Notify RecyclerView That DataSet Has Changed
				final RecyclerView.Adapter adapter = ((EndlessRecyclerView) HomeFragment.getRootView(this.fragment).findViewById(R.id.homeRecyclerView)).getAdapter();
				// The adapter holds the same list object as the fragment, so a full data-set
				// refresh is enough to show the added items.
				if(adapter != null) {
					adapter.notifyDataSetChanged();
				}
				// Invalidate The RecyclerView So It drawn Again
				((EndlessRecyclerView) HomeFragment.getRootView(this.fragment).findViewById(R.id.homeRecyclerView)).invalidate();
				// Increment The Page Number
				this.fragment.page = this.fragment.page+1;
			}
		}
		else {
			// Show Toast To User
			if (this.fragment.isAdded()) {
				Toast.makeText(this.fragment.requireContext(), "Failed To Get News", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * A failure that arrives after the fragment has been detached shows no toast.
	 */
	@Override
	public void onFailure(Call<List<News>> call, Throwable t) {
		// Dismiss The Dimmed Overlay
		if (this.showLoader) {
			HomeFragment.getProgressDialog(this.fragment).dismiss();
		}
		// Show Toast To User
		if (this.fragment.isAdded()) {
			Toast.makeText(this.fragment.requireContext(), "Failed To Get News", Toast.LENGTH_SHORT).show();
		}
	}
}
