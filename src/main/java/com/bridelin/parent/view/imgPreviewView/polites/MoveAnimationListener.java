/*
 * Receives the offset of each step of a move animation.
 */
package com.bridelin.parent.view.imgPreviewView.polites;

public interface MoveAnimationListener {

    public void onMove(float dx, float dy);

}
