/*
 * One animation step applied to a GestureImageView over an elapsed interval.
 */
package com.bridelin.parent.view.imgPreviewView.polites;

/**
 * 动画的接口
 */
public interface Animation {
    public boolean update(GestureImageView view, long interval);
}
