/*
 * Callback that receives an LiScrollView's new and previous scroll offsets.
 */
package com.bridelin.parent.view.scorllview;

/**
 * 监听scroll滚动
 * 
 */
public interface ScrollViewListerner {
	public void onScrollChanged(LiScrollView scrollView, int x, int y,
			int oldx, int oldy);
}
