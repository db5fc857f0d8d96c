package app.nativead;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.mirator.shongbad.R;
import com.mirator.shongbad.models.News;

import java.util.List;

/**
 * Renders the news list with the first item as a featured card and every other item as a normal
 * row. The date text is built by string concatenation, which the suppression covers.
 */
@SuppressLint("SetTextI18n")
public final class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	// This List of News is from the Adapter was created
	public final List<News> newsList;
	public final Activity activity;

	/**
	 * The list is kept by reference, not copied, so items the caller adds later show up once the
	 * adapter is notified. An empty list renders nothing.
	 */
	public NewsAdapter(Activity activity, List<News> news) {
		this.activity = activity;
		// Save The News In Main List
		this.newsList = news;
	}

	// Called To Get How Many Items To Render inside Recycler View
	@Override
	public int getItemCount() {
		return newsList.size();
	}

	// Called To Ask Which View To Render Inside RecyclerView
	// Returns Integer Which Corresponds To a View
	@Override
	public int getItemViewType(int position) {
		// Position 0 is type 1 (featured) and every other position is type 2. onCreateViewHolder
		// and onBindViewHolder both depend on this mapping, so they must change together.
		return position == 0 ? 1 : 2;
	}

	// Called To Create View According To getViewType Returns
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Any view type other than 2 gets the featured layout.
		RecyclerView.ViewHolder viewHolder;
		// Check The viewType
		if(viewType == 2) {
			// Inflate The li_news layout for Normal News
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_news, parent, false);
			viewHolder = new NewsViewHolder(view);
		}
		else {
			// Inflate The li_featured layout for Featured News
			final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.li_featured, parent, false);
			viewHolder = new FeaturedViewHolder(view);
		}
		// Return The ViewHolder
		return viewHolder;
	}

	// Called To Populate Inside Of The View With Data
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		// Check If It Is Special Position and ViewHolder is FeaturedViewHolder
		if(position == 0) {
			// This cast holds only because getItemViewType gives position 0 its own type, so this
			// holder was always created as a FeaturedViewHolder.
			final FeaturedViewHolder featuredHolder = (FeaturedViewHolder) holder;
			// Set The Title
			featuredHolder.title.setText(newsList.get(position).getTitle());
			// Load The Image With Coil in ImageView
			final ImageView image = featuredHolder.image;
			// The photo URL goes to Coil as it is, and the request targets this holder's
			// ImageView.
			final String photoUrl = newsList.get(position).getPhotoUrl();
			// Create An ImageLoader
			final ImageLoader imageLoader = Coil.imageLoader(image.getContext());
			// Create ImageLoader Request
			ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext()).data(photoUrl).target(image);
			// Load The Image Using imageLoader
			imageLoader.enqueue(builder.build());
			// Set OnClickListener
			ViewUtils.setClickAction(
				featuredHolder.root,
				// Open DetailsActivity on Click
				new NewsClickAction(0, position, this));
		}
		// Check If It Is Normal ViewHolder
		else {
			// Every position except 0 has type 2, so this holder is always a NewsViewHolder.
			final NewsViewHolder newsHolder = (NewsViewHolder) holder;
			// Set The Title
			newsHolder.title.setText(newsList.get(position).getTitle());
			// Set The Date
			newsHolder.date.setText("Date: " + ViewUtils.formatDate(newsList.get(position).getPostDate()));
			// Set OnClickListener
			ViewUtils.setClickAction(
				newsHolder.root,
					// Open DetailsActivity on Click
				new NewsClickAction(1, position, this)
			);
			// Load The Image With Coil in ImageView
			final ImageView image = newsHolder.image;
			final String photoUrl = newsList.get(position).getPhotoUrl();
			final ImageLoader imageLoader = Coil.imageLoader(image.getContext());
			ImageRequest.Builder builder = new ImageRequest.Builder(image.getContext()).data(photoUrl).target(image);
			imageLoader.enqueue(builder.build());
		}
	}

	// This ViewHolder Is Used For Rendering Normal News
	public static final class NewsViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Views are looked up once per holder. These casts fail if li_news changes the view type
		 * behind any of these ids.
		 */
		public final RelativeLayout root;
		public final AppCompatImageView image;
		public final AppCompatTextView title;
		public final AppCompatTextView date;

		public NewsViewHolder(View view) {
			super(view);
			View v = view.findViewById(R.id.liRootView);
			// Cast The Objects To Their Appropriate Types
			RelativeLayout root = (RelativeLayout) v;
			this.root = root;
			v = view.findViewById(R.id.liImageView);
			AppCompatImageView image = (AppCompatImageView) v;
			this.image = image;
			v = view.findViewById(R.id.liTitle);
			AppCompatTextView title = (AppCompatTextView) v;
			this.title = title;
			v = view.findViewById(R.id.liDate);
			AppCompatTextView date = (AppCompatTextView) v;
			this.date= date;
		}
	}

	// This ViewHolder Is Used For Rendering Featured News
	public static final class FeaturedViewHolder extends RecyclerView.ViewHolder {
		/**
		 * The same applies here: the casts must match the view types in li_featured.
		 */
		public final RelativeLayout root;
		public final AppCompatImageView image;
		public final AppCompatTextView title;

		public FeaturedViewHolder(View view) {
			super(view);
			View v = view.findViewById(R.id.liFeaturedRootView);
			// Cast The Objects To Their Appropriate Types
			RelativeLayout root = (RelativeLayout) v;
			this.root = root;
			v = view.findViewById(R.id.liFeaturedImageView);
			AppCompatImageView image = (AppCompatImageView) v;
			this.image = image;
			v = view.findViewById(R.id.liFeaturedTitle);
			AppCompatTextView title = (AppCompatTextView) v;
			this.title = title;
		}
	}
}
