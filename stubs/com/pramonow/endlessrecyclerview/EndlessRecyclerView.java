// Stand-in for the EndlessRecyclerView library (no registry here serves it): a RecyclerView that calls
// the callback's loadMore() when the user scrolls down to its last item.
package com.pramonow.endlessrecyclerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class EndlessRecyclerView extends RecyclerView {

    private EndlessScrollCallback endlessScrollCallback;

    public EndlessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                LayoutManager layoutManager = getLayoutManager();
                Adapter<?> adapter = getAdapter();
                if (dy > 0 && endlessScrollCallback != null && adapter != null && layoutManager instanceof LinearLayoutManager
                        && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    endlessScrollCallback.loadMore();
                }
            }
        });
    }

    public void setEndlessScrollCallback(EndlessScrollCallback endlessScrollCallback) {
        this.endlessScrollCallback = endlessScrollCallback;
    }
}
