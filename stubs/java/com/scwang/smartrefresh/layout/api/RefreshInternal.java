// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): what the layout asks of its header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {
    View getView();

    /** The layout has started refreshing or loading; the view starts its animation. */
    void onStartAnimator(RefreshLayout layout, int height, int extendHeight);

    /** The layout has finished; returns how many milliseconds the view wants before it is hidden. */
    int onFinish(RefreshLayout layout, boolean success);
}
