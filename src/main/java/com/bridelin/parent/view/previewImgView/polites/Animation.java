/*
 * Declares a per-frame step that updates a GestureImageView from elapsed time and returns a flag.
 */
package com.bridelin.parent.view.previewImgView.polites;

public interface Animation {
	boolean update(GestureImageView view, long elapsedTime);
}
