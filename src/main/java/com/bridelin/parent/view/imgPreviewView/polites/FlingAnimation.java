/*
 * Moves a view by a decaying fling velocity, one step per update, and reports each step's offset
 * to a FlingAnimationListener until the motion stops.
 */
package com.bridelin.parent.view.imgPreviewView.polites;

public class FlingAnimation implements Animation {

    private float factor = 0.95f;
    private float threshold = 10f;
    private float velocityX;
    private float velocityY;
    private FlingAnimationListener listener;

    @Override
    public boolean update(GestureImageView view, long interval) {
        // Velocity is in pixels per second and the interval in milliseconds; 1000 px/s over 16 ms
        // gives a 16 px offset.
        float offsetX = velocityX * interval / 1000;
        float offsetY = velocityY * interval / 1000;

        velocityX *= factor;
        velocityY *= factor;

        // Velocity decays by 0.95 per step, and the fling stops once either axis falls to 10 or
        // below.
        boolean ongoing = (Math.abs(velocityX) > threshold && Math.abs(velocityY) > threshold);

        if (listener != null) {
            listener.onMove(offsetX, offsetY);
            if (!ongoing) {
                listener.onComplete();
            }
        }

        return ongoing;
    }

    public void setVelocityX(float velocityX) {
        this.velocityX = velocityX;
    }

    public void setVelocityY(float velocityY) {
        this.velocityY = velocityY;
    }

    public void setFactor(float factor) {
        this.factor = factor;
    }

    public void setListener(FlingAnimationListener listener) {
        this.listener = listener;
    }
}
