/*
 * Detects the soft keyboard opening and closing by watching a root view's height on every global
 * layout pass. The first pass only records a baseline height. After that, a smaller height fires
 * OnOpen and a larger one fires OnClose, and each change becomes the new baseline. has_show_input
 * mirrors the last event so callers can poll it.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.view.View;
import android.view.ViewTreeObserver;

import com.apkfuns.logutils.LogUtils;

/**
 * 软键盘收起和弹出
 */
public class InputListener {
    /**
     * 0 means no baseline has been recorded yet.
     */
    int rootViewHeight = 0;
    View activityRootView;
    OnInputListener mOnInputListener;
    public boolean has_show_input = false;

    public interface OnInputListener {
        // 打开时
        void OnOpen();

        // 关闭时
        void OnClose();
    }

    public InputListener(View activityRootView, OnInputListener onInputListener) {
        this.activityRootView = activityRootView;
        mOnInputListener = onInputListener;
        init();
    }

    void init() {
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int heightDiff = activityRootView.getHeight();
                // A height of 0 is never kept as a baseline, so passes before layout keep waiting.
                // For example, heights 0, 1200, 700, 1200 set a baseline of 1200, then fire
                // OnOpen, then OnClose.
                if (rootViewHeight == 0) {
                    rootViewHeight = heightDiff;
                    return;
                }

                if (rootViewHeight != heightDiff) {
                    //软件盘弹开
                    if (rootViewHeight > heightDiff) {
                        rootViewHeight = heightDiff;
                        LogUtils.d("键盘弹出");
                        has_show_input = true;
                        mOnInputListener.OnOpen();
                    } else {
                        LogUtils.d("键盘收起");
                        rootViewHeight = heightDiff;
                        has_show_input = false;
                        mOnInputListener.OnClose();
                    }
                }

            }
        });
    }
}
