/*
 * Adds swipe-down-to-dismiss to a zoomable photo view. While the image is at its unzoomed scale,
 * touch events record a one-finger drag. Releasing after dragging down more than 500 pixels plays
 * a 200 ms fade-and-slide animation and then calls the registered exit listener. Every event still
 * reaches the base view, so panning and zooming keep working, and the view does not follow the
 * finger during the drag.
 */
package com.obviro.parent.widgets;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

public class Kid17PhotoView extends PhotoView {

    /**
     * 手指点下的x坐标
     */
    private float mDownX;

    /**
     * 手指点下的y坐标
     */
    private float mDownY;

    /**
     * 当前x方向的位移
     */
    private float mTranslateX;

    /**
     * 当前y方向的位移
     */
    private float mTranslateY;

    /**
     * 触发退出操作的位移长度
     */
    private static final int MAX_TRANSLATE_Y = 500;

    /**
     * Must be set before a drag past the threshold ends, or the release throws. It is called only
     * when the exit animation finishes.
     */
    private OnExitListener mExitListener;

    private void playAnimator() {
        // Alpha fades through half to fully transparent while the view slides 2000 pixels down,
        // both within the set's 200 ms.
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(this, "alpha", 1f, 0.5f, 0.0f);
        ObjectAnimator animatorTranslationY = ObjectAnimator.ofFloat(this, "translationY", 0, 2000f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(200);
        animatorSet.playTogether(animatorAlpha, animatorTranslationY);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {

                mExitListener.onExit();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    public interface OnExitListener {
        void onExit();
    }

    public void setOnExitListener(OnExitListener exitLister) {
        mExitListener = exitLister;
    }

    public Kid17PhotoView(Context context) {
        super(context);
    }

    public Kid17PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Kid17PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // 判断图片是否是非缩放状态
        if (getScale() == 1.0f) {

            // getAction() is not masked, so secondary-pointer down and up events fall through to
            // the default branch.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    onActionDown(ev);
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (ev.getPointerCount() == 1) {
                        onActionMove(ev);
                    }
                    break;

                case MotionEvent.ACTION_UP:
                    if (ev.getPointerCount() == 1) {
                        onActionUp();
                    }

                    break;

                default:
                    break;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * Example: down at y=100 and a last move at y=650 give 550, which is past 500, so the exit
     * plays. An upward drag gives a negative value and never exits.
     */
    private void onActionUp() {
        // 超过边界退出页面
        if (mTranslateY > MAX_TRANSLATE_Y) {
            if (mExitListener == null) {
                throw new RuntimeException("DragPhotoView: onExitLister can't be null !");
            }
            playAnimator();
        }
    }

    private void onActionDown(MotionEvent ev) {
        mDownX = ev.getX();
        mDownY = ev.getY();
    }

    private void onActionMove(MotionEvent ev) {

        // 记录当前的位移
        float currX = ev.getX();
        float currY = ev.getY();
        mTranslateX = currX - mDownX;
        // Measured from the down point of the current gesture in view coordinates; only the y
        // value is read, on release.
        mTranslateY = currY - mDownY;
    }
}
