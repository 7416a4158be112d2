// Stand-in for BlurView 1.x (eightbitlab.com.blurview): the blur settings, set in a chain.
package eightbitlab.com.blurview;

import android.graphics.drawable.Drawable;

public interface BlurViewFacade {
    BlurViewFacade setFrameClearDrawable(Drawable drawable);

    BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm);

    BlurViewFacade setBlurRadius(float radius);

    BlurViewFacade setBlurAutoUpdate(boolean enabled);

    BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix);
}
