/*
 * Kotlin zero-argument function that opens a news item's photo in ImageViewerActivity;
 * SingleNewsCallback sets it as the click action of the article image.
 */
package app.nativead;

import android.content.Intent;

import com.mirator.shongbad.ImageViewerActivity;
import com.mirator.shongbad.SingleNewsViewer;
import com.mirator.shongbad.models.News;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageOpenAction extends Lambda<Unit> implements Function0<Unit> {
    public final News news;
    public final SingleNewsViewer viewer;

    @Override
    public Unit invoke() {
        openImage();
        return Unit.INSTANCE;
    }

    public ImageOpenAction(SingleNewsViewer singleNewsViewer, News news) {
        // Arity 0 for Kotlin's Lambda base class, matching Function0.
        super(0);
        this.viewer = singleNewsViewer;
        this.news = news;
    }

    private void openImage() {
        Intent intent = new Intent(this.viewer, ImageViewerActivity.class);
        // Passes the same address the article image was loaded from, under the extra key "Url".
        intent.putExtra("Url", this.news.getPhotoUrl());
        this.viewer.startActivity(intent);
    }
}
