package app.nativead;

import android.content.Intent;

import com.mirator.shongbad.DetailsActivity;
import com.mirator.shongbad.ImageViewerActivity;
import com.mirator.shongbad.models.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenImageViewerAction extends Lambda<Unit> implements Function0<Unit> {

	public final DetailsActivity activity;

	public OpenImageViewerAction(DetailsActivity activity) {
		super(0);
		this.activity = activity;
	}

	/**
	 * Invoked when the instance of this class is passed where a `() -> Unit` is expected.
	 */
	@Override
	public Unit invoke() {
		// Open ImageViewer
		Intent intent = new Intent(this.activity, ImageViewerActivity.class);
		// news is read when the action is clicked, not when it is created, so it reflects
		// the item shown at that moment.
		News news = this.activity.news;
		// ImageViewerActivity receives only the photo URL, under the key "Url".
		intent.putExtra("Url", news.getPhotoUrl());
		activity.startActivity(intent);
		return Unit.INSTANCE;
	}
}
