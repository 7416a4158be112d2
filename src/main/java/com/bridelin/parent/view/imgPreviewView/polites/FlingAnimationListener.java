/*
 * Receives each fling step's offset and a final call when the fling ends.
 */
package com.bridelin.parent.view.imgPreviewView.polites;

public interface FlingAnimationListener {
    public void onMove(float dx, float dy);
    public void onComplete();
}
