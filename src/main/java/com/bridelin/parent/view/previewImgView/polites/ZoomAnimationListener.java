/*
 * Callbacks for a zoom's total factor with x and y offsets, and for its completion.
 */
package com.bridelin.parent.view.previewImgView.polites;

public interface ZoomAnimationListener {
	void onZoom(float totalZoom, float dX, float dY);

	void onComplete();
}
