package com.mirator.shongbad;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.github.chrisbanes.photoview.PhotoView;

import h.b.c.i_2;

import i.g_2;
import i.s.h_2;

import java.util.HashMap;

public final class ImageViewerActivity extends i_2 {
    public HashMap viewCache;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_viewer);

        // Null when the intent has no "Url" extra, and passed on unchanged.
        String url = getIntent().getStringExtra("Url");
        // A lookup that returns null is cached as null, then treated as a miss and looked up
        // again.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(R.id.photoViewer);
        if (view == null) {
            view = findViewById(R.id.photoViewer);
            viewCache.put(R.id.photoViewer, view);
        }
        // Throws ClassCastException if the photoViewer view is not a PhotoView.
        ImageView photoView = (PhotoView) view;

        // Load the image into the photo view
        Context context = photoView.getContext();
        g_2 imageLoader = i.a.a(context);
        Context requestContext = photoView.getContext();
        h_2.a requestBuilder = new h_2.a(requestContext);
        requestBuilder.c_3 = url;
        requestBuilder.b(photoView);
        imageLoader.a(requestBuilder.a());
    }
}
