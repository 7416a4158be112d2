/*
 * Loads one animation resource at construction and plays that Animation instance on views;
 * setLinearInterpolator returns this so it can be chained before startAnimation.
 */
package com.bridelin.parent.view.previewImgView.photoselector.util;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

/**
 * 载入动画资源并播放在控件上，可链式设置匀速。
 */
public class AnimationUtil {

    private final Animation animation;

    public AnimationUtil(Context context, int animResId) {
        animation = AnimationUtils.loadAnimation(context, animResId);
    }

    /**
     * Replaces the resource's interpolator on this instance, giving constant speed.
     */
    public AnimationUtil setLinearInterpolator() {
        animation.setInterpolator(new LinearInterpolator());
        return this;
    }

    public void startAnimation(View view) {
        view.startAnimation(animation);
    }
}
