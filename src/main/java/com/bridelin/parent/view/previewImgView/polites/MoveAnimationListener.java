/*
 * A single callback that receives the x and y values of a move.
 */
package com.bridelin.parent.view.previewImgView.polites;

public interface MoveAnimationListener {
	void onMove(float x, float y);
}
