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
 * Handles news pages for mode 1. Its logic matches PagedNewsCallback: an empty success adds
 * nothing and does not advance page.
 */
public final class FirstPageNewsCallback implements Callback<List<News>> {

	public final HomeFragment fragment;
	public final boolean showLoader;

	public FirstPageNewsCallback(HomeFragment fragment, boolean showLoader) {
		this.fragment = fragment;
		this.showLoader = showLoader;
	}

	@Override
	public void onResponse(Call<List<News>> call, Response<List<News>> response) {
		// Dismiss The Dimmed Overlay
		if (this.showLoader) {
			// The loader is dismissed on every response, and only when this request was the one
			// that showed it.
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
				// The adapter shares the fragment's list, so this notification is what makes the
				// added items appear.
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
