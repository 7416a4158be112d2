/*
 * Decaying fling step: each update reports a move proportional to the current velocity, then
 * multiplies the velocity by the factor.
 */
package com.bridelin.parent.view.previewImgView.polites;

public class FlingAnimation implements Animation {
	private float factor = 0.95f;

	private float threshold = 10;

	private float velocityX;

	private float velocityY;

	private FlingAnimationListener listener;

	@Override
	public boolean update(GestureImageView view, long deltaTime) {
		float secondsElapsed = (float) deltaTime / 1000;
		float deltaX = velocityX * secondsElapsed;
		float deltaY = velocityY * secondsElapsed;
		velocityX *= factor;
		velocityY *= factor;

		final boolean result = Math.abs(velocityX) > threshold
				&& Math.abs(velocityY) > threshold;

		if (listener != null) {
			listener.onMove(deltaX, deltaY);
			if (!result) {
				listener.onComplete();
			}
		}

		return result;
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
