/*
 * Shows one image, whose address comes in the "Url" intent extra, in the zoomable PhotoView of the
 * activity_image_viewer layout. onCreate gets the view through a map from id to view that is built
 * on first use. It then hands the address to Coil's shared image loader, which fetches the image
 * and sets it on the view.
 */
package com.mirator.shongbad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.HashMap;

public final class ImageViewerActivity extends AppCompatActivity {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // A missing extra gives null, and that null is passed to Coil as the request data
        // unchanged.
        String url = getIntent().getStringExtra("Url");
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(R.id.photoViewer);
        if (view == null) {
            view = findViewById(R.id.photoViewer);
            viewCache.put(R.id.photoViewer, view);
        }
        ImageView photoView = (PhotoView) view;

        // Load the image into the photo view
        Context context = photoView.getContext();
        ImageLoader imageLoader = Coil.imageLoader(context);
        ImageRequest.Builder requestBuilder = new ImageRequest.Builder(context);
        requestBuilder.data(url);
        requestBuilder.target(photoView);
        // enqueue returns at once, so the image appears only when the background load finishes.
        imageLoader.enqueue(requestBuilder.build());
    }
}
