// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh): a refresh header.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
    /** The header is pulled to offset; past height a release starts the refresh. */
    void onPulling(int offset, int height);
}
