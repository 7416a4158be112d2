/*
 * Receives each zoom step's scale factor and pivot, then a completion call.
 */
package com.bridelin.parent.view.imgPreviewView.polites;

public interface ZoomAnimationListener {

    public void onZoom(float scaleFactor, float xPivot, float yPivot);

    public void onComplete();

}
