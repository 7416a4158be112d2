// Stand-in for BlurView 1.x (eightbitlab.com.blurview): a FrameLayout whose background is a blurred
// picture of what the root view shows behind it. The picture is taken at an eighth of the size,
// blurred, and drawn scaled up; with auto update it is retaken whenever the view draws.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout implements BlurViewFacade {
    private static final int SCALE = 8;

    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final int[] ownLocation = new int[2];
    private final int[] rootLocation = new int[2];
    private ViewGroup root;
    private Drawable frameClearDrawable;
    private BlurAlgorithm algorithm;
    private float radius = 16f;
    private boolean autoUpdate = true;
    private Bitmap blurred;
    private boolean capturing;
    private boolean blurEnabled = true;

    public BlurView(Context context) {
        this(context, null);
    }

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public BlurViewFacade setupWith(ViewGroup root) {
        this.root = root;
        algorithm = new RenderScriptBlur(getContext());
        blurred = null;
        invalidate();
        return this;
    }

    @Override
    public BlurViewFacade setFrameClearDrawable(Drawable drawable) {
        frameClearDrawable = drawable;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAlgorithm(BlurAlgorithm algorithm) {
        this.algorithm = algorithm;
        return this;
    }

    @Override
    public BlurViewFacade setBlurRadius(float radius) {
        this.radius = radius;
        return this;
    }

    @Override
    public BlurViewFacade setBlurAutoUpdate(boolean enabled) {
        autoUpdate = enabled;
        return this;
    }

    /** Switches the blurred background off (the view then shows only its children) or on again. */
    public void setBlurEnabled(boolean enabled) {
        blurEnabled = enabled;
        invalidate();
    }

    /** Whether the view never moves or scales relative to the root; the picture is placed afresh each time either way. */
    @Override
    public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        // While the root is being drawn into the picture, this view is left out of it.
        if (!capturing) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!blurEnabled || root == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        if (blurred == null || autoUpdate) {
            blurred = capture();
        }
        canvas.save();
        canvas.scale(SCALE, SCALE);
        canvas.drawBitmap(blurred, 0, 0, paint);
        canvas.restore();
    }

    private Bitmap capture() {
        Bitmap picture = Bitmap.createBitmap(Math.max(1, getWidth() / SCALE), Math.max(1, getHeight() / SCALE),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        getLocationInWindow(ownLocation);
        root.getLocationInWindow(rootLocation);
        canvas.scale(1f / SCALE, 1f / SCALE);
        canvas.translate(rootLocation[0] - ownLocation[0], rootLocation[1] - ownLocation[1]);
        if (frameClearDrawable != null) {
            // The drawable may be the window's own background, so its bounds are put back.
            Rect bounds = frameClearDrawable.copyBounds();
            frameClearDrawable.setBounds(0, 0, root.getWidth(), root.getHeight());
            frameClearDrawable.draw(canvas);
            frameClearDrawable.setBounds(bounds);
        }
        capturing = true;
        try {
            root.draw(canvas);
        } finally {
            capturing = false;
        }
        return algorithm.blur(picture, radius / SCALE);
    }
}
