/*
 * Receives each fling step's x and y distance, plus a completion call.
 */
package com.bridelin.parent.view.previewImgView.polites;

public interface FlingAnimationListener {
	void onMove(float x, float y);

	void onComplete();
}
