/*
 * Watches one activity's root view for height changes to tell when the soft keyboard opens or
 * closes, and reports this to a reply listener. getInstance keeps one shared instance: a new root
 * view gets the old layout listener removed and a fresh one registered, while the same root just
 * swaps in the new click view, listener and reply view. The click view, listener, reply view and
 * last height are static, so all callers share them.
 */
package com.bridelin.parent.fragment.ClassesSquare.weibo;

import android.view.View;
import android.view.ViewTreeObserver;

import com.apkfuns.logutils.LogUtils;

public class ScrollListen {

    View activityRootView;
    static View clickView;
    static CommentsHandler.OnReplyListener mOnReplyListener;
    static View replyView;
    /**
     * 0 means no height recorded yet; the first layout pass stores the baseline.
     */
    static int rootViewHeight = 0;

    static ScrollListen mScrollListen;
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public static ScrollListen getInstance(View av, View cv, CommentsHandler.OnReplyListener rr, View rv) {
        if (mScrollListen == null || mScrollListen.activityRootView != av) {
            if (mScrollListen != null && mScrollListen.activityRootView != null) {
                mScrollListen.activityRootView.getViewTreeObserver().removeOnGlobalLayoutListener(mScrollListen.layoutListener);
            }
            mScrollListen = new ScrollListen(av, cv, rr, rv);
        } else {
            clickView = cv;
            mOnReplyListener = rr;
            replyView = rv;
        }

        return mScrollListen;
    }

    private ScrollListen(View av, View cv, CommentsHandler.OnReplyListener rr, View rv) {
        this.activityRootView = av;
        this.clickView = cv;
        this.mOnReplyListener = rr;
        this.replyView = rv;

        if (activityRootView != null) {
            activityRootView.getViewTreeObserver()
                    .addOnGlobalLayoutListener(layoutListener =
                            new ViewTreeObserver.OnGlobalLayoutListener() {

                                @Override
                                public void onGlobalLayout() {
                                    // 根布局当前高度，变小视为键盘弹出，变大视为键盘收起
                                    int heightDiff = activityRootView.getHeight();
                                    if (rootViewHeight == 0) {
                                        rootViewHeight = heightDiff;
                                    } else if (rootViewHeight != heightDiff) {
                                        // A drop from, say, 1800 to 1000 is read as the keyboard
                                        // opening and reports 1000 with the tapped view; a rise
                                        // back to 1800 hides the reply view and cancels.
                                        if (rootViewHeight > heightDiff) {
                                            rootViewHeight = heightDiff;
                                            LogUtils.d("键盘弹出");
                                            // Without a tapped view the opening is only logged and
                                            // the new height stored.
                                            if (clickView != null) {
                                                mOnReplyListener.OnReply(clickView, rootViewHeight);
                                            }
                                        } else {
                                            LogUtils.d("键盘收起");
                                            rootViewHeight = heightDiff;
                                            // replyView and mOnReplyListener must be non-null
                                            // whenever the root grows, as this branch uses both
                                            // without checks.
                                            replyView.setVisibility(View.GONE);
                                            mOnReplyListener.OnCancel();
                                        }
                                    }
                                }
                            });
        }
    }


}
