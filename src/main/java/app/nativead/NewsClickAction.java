/*
 * Opens the detail activity for one tapped news row, passing the adapter's item at position as the
 * "SelectedNews" extra. kind 0 comes from the featured row and 1 from normal rows; both branches
 * do the same thing.
 */
package app.nativead;

import android.content.Intent;

import com.mirator.shongbad.DetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewsClickAction extends Lambda<Unit> implements Function0<Unit> {

	public final int kind;
	public final int position;
	public final NewsAdapter adapter;

	public NewsClickAction(int kind, int position, NewsAdapter adapter) {
		// Arity 0, matching Function0.
		super(0);
		this.kind = kind;
		this.position = position;
		this.adapter = adapter;
	}

	/**
	 * Invoked when the instance of this class is passed where a `() -> Unit` is expected.
	 */
	@Override
	public Unit invoke() {
		switch (this.kind) {
			case 0:
				Intent intent = new Intent(this.adapter.activity, DetailsActivity.class);
				// The item is read from the list at click time, not when the action was created.
				this.adapter.activity.startActivity(intent.putExtra("SelectedNews", this.adapter.newsList.get(position)));
				return Unit.INSTANCE;
			case 1:
				intent = new Intent(this.adapter.activity, DetailsActivity.class);
				this.adapter.activity.startActivity(intent.putExtra("SelectedNews", this.adapter.newsList.get(position)));
				return Unit.INSTANCE;
			default:
				// throw null raises a NullPointerException for any kind other than 0 or 1.
				throw null;
		}
	}
}
