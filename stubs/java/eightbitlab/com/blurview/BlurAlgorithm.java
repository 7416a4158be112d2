// Stand-in for BlurView 1.x (eightbitlab.com.blurview): blurs a bitmap.
package eightbitlab.com.blurview;

import android.graphics.Bitmap;

public interface BlurAlgorithm {
    /** Blurs bitmap (in place, or into a new bitmap that is returned) with a radius in pixels. */
    Bitmap blur(Bitmap bitmap, float radius);
}
