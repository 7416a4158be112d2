/*
 * Callbacks reporting an image view's position, scale and touch coordinates.
 */
package com.bridelin.parent.view.previewImgView.polites;

public interface GestureImageViewListener {
    void onPosition(float x, float y);

    void onScale(float scale);

    void onTouch(float x, float y);
}
