// Stand-in for the EndlessRecyclerView library (no registry here serves it): what the list calls at its end.
package com.pramonow.endlessrecyclerview;

public interface EndlessScrollCallback {
    void loadMore();
}
