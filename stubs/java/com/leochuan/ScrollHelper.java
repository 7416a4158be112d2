// Stand-in for leochuan's RecyclerViewLayoutManager (com.leochuan): scrolls a carousel smoothly until
// the given item is centred.
package com.leochuan;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollHelper {
    private ScrollHelper() {
    }

    public static void smoothScrollToPosition(RecyclerView recyclerView, ViewPagerLayoutManager layoutManager,
                                              int targetPosition) {
        int delta = layoutManager.distanceTo(targetPosition);
        if (layoutManager.canScrollHorizontally()) {
            recyclerView.smoothScrollBy(delta, 0);
        } else {
            recyclerView.smoothScrollBy(0, delta);
        }
    }
}
