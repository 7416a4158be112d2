/*
 * Shows one image under a centred crop rectangle whose shape follows the height-to-width ratio in
 * ImageData, and lets the user drag the image, or pinch it when enableScale is set, to choose the
 * area inside the rectangle. The single matrix field holds the image's scale and offset, and it is
 * shared by three paths: onLayout fits the image once, touch handling moves or scales it, and clip
 * reads it back. After every touch change, keepInside shifts the image so it still covers the
 * rectangle. onDraw dims everything outside the rectangle and strokes its edge. setImageBitmap
 * clears initialized, so the next layout fits the new image again.
 */
package com.bridelin.parent.view.ImageView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.bridelin.parent.utils.ImageData;

/**
 * 纪念册照片的裁剪：居中的裁剪框按照片位的宽高比，图片铺满裁剪框，拖动图片选取区域
 * （enableScale 为 true 时也可双指缩放）。clip 给出裁剪框左上角在图片上的位置。
 */
public class ClipImageView extends ImageView {

    /**
     * Read on every move event, so changing it takes effect in the middle of a gesture; when it is
     * false, two-finger moves pan the image instead of scaling it.
     */
    public boolean enableScale = true;
    private final ImageData imageData;
    private final Matrix matrix = new Matrix();
    /**
     * Reused by getClipBorder on each call, so the Rect it returns is overwritten by the next call
     * and callers should not keep it.
     */
    private final Rect clipBorder = new Rect();
    private final Paint shade = new Paint();
    private final Paint border = new Paint();
    /**
     * Anchor for the last pointer position and the last two-finger distance; each move is applied
     * relative to these values.
     */
    private float lastX, lastY, lastSpan;
    /**
     * Guards onLayout so the fit-to-rectangle step runs once per image; later layouts keep the
     * user's pan and zoom.
     */
    private boolean initialized;

    public ClipImageView(Context context, ImageData imageData) {
        super(context);
        this.imageData = imageData;
        setScaleType(ScaleType.MATRIX);
        // Alpha 0x99 over black gives a translucent dark mask for the area outside the crop
        // rectangle.
        shade.setColor(Color.parseColor("#99000000"));
        border.setColor(Color.WHITE);
        border.setStyle(Paint.Style.STROKE);
        // The stroke width of 2 is in dp and is converted to pixels using the screen density.
        border.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    @Override
    public void setImageBitmap(android.graphics.Bitmap bm) {
        super.setImageBitmap(bm);
        // Resetting the flag before requestLayout makes the coming onLayout fit the new bitmap to
        // the rectangle.
        initialized = false;
        requestLayout();
    }

    /**
     * 裁剪框：按照片位宽高比、左右留 10% 的居中矩形。
     */
    public Rect getClipBorder() {
        // For example, a 1000x1500 view with a 600x400 photo slot gives ratio 0.667 and width 800,
        // so height is 533; 533 is under 1200, so the rectangle is (100, 483, 900, 1016).
        int width = getWidth();
        int height = getHeight();
        // A slot with no positive width or height falls back to a square rectangle.
        float ratio = imageData.width > 0 && imageData.height > 0 ? imageData.height / (float) imageData.width : 1f;
        int clipWidth = (int) (width * 0.8f);
        int clipHeight = (int) (clipWidth * ratio);
        // A tall slot would overflow the view, so the height is capped at 80% of the view height
        // and the width is derived back from the ratio.
        if (clipHeight > height * 0.8f) {
            clipHeight = (int) (height * 0.8f);
            clipWidth = (int) (clipHeight / ratio);
        }
        clipBorder.set((width - clipWidth) / 2, (height - clipHeight) / 2, (width + clipWidth) / 2, (height + clipHeight) / 2);
        return clipBorder;
    }

    public float getScale() {
        // The matrix only ever receives equal x and y scales and translations, so the X scale is
        // the image's single zoom factor.
        float[] values = getClipMatrixValues();
        return values[Matrix.MSCALE_X];
    }

    public float[] getClipMatrixValues() {
        // A new array is returned on each call, so callers can keep or change it without affecting
        // the matrix.
        float[] values = new float[9];
        matrix.getValues(values);
        return values;
    }

    /**
     * 裁剪框左上角在图片（像素）上的位置 {x, y}；没有图片时为 null。
     */
    public int[] clip() {
        Drawable drawable = getDrawable();
        // Returns null before the first layout, when the view width is still 0, as well as when
        // there is no image.
        if (drawable == null || getWidth() == 0) {
            return null;
        }
        Rect rect = getClipBorder();
        float[] values = getClipMatrixValues();
        float scale = values[Matrix.MSCALE_X];
        // Undoes the matrix for the rectangle's corner. For example, with scale 2 and x
        // translation -300, a rectangle left edge of 100 maps to (100 + 300) / 2 = 200 in the
        // drawable's intrinsic coordinates.
        int x = (int) ((rect.left - values[Matrix.MTRANS_X]) / scale);
        int y = (int) ((rect.top - values[Matrix.MTRANS_Y]) / scale);
        // Clamped at 0 so the result never points left of or above the image.
        return new int[]{Math.max(0, x), Math.max(0, y)};
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Drawable drawable = getDrawable();
        if (!initialized && drawable != null && getWidth() > 0) {
            Rect rect = getClipBorder();
            // Takes the larger of the two fit ratios so the image covers the whole rectangle. For
            // example, an 800x533 rectangle and a 4000x3000 image give max(0.2, 0.178) = 0.2, so
            // the image is 800x600 on screen and overflows by about 33 px above and below.
            float scale = Math.max(rect.width() / (float) drawable.getIntrinsicWidth(),
                    rect.height() / (float) drawable.getIntrinsicHeight());
            matrix.setScale(scale, scale);
            // Centres the scaled image on the rectangle's centre.
            matrix.postTranslate(rect.centerX() - drawable.getIntrinsicWidth() * scale / 2,
                    rect.centerY() - drawable.getIntrinsicHeight() * scale / 2);
            setImageMatrix(matrix);
            initialized = true;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastSpan = span(event);
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // When the first pointer lifts, tracking continues from the second pointer;
                // otherwise it continues from the first. This re-anchors lastX and lastY so the
                // next move does not jump.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                break;
            case MotionEvent.ACTION_MOVE:
                if (enableScale && event.getPointerCount() > 1) {
                    float span = span(event);
                    // Skips the first move after a pinch starts if no distance was recorded, which
                    // avoids dividing by zero.
                    if (lastSpan > 0) {
                        float factor = span / lastSpan;
                        Drawable drawable = getDrawable();
                        if (drawable != null) {
                            Rect rect = getClipBorder();
                            float minScale = Math.max(rect.width() / (float) drawable.getIntrinsicWidth(),
                                    rect.height() / (float) drawable.getIntrinsicHeight());
                            // Keeps the zoom from going below the cover scale. For example, with a
                            // minimum of 0.2 and a current scale of 0.25, a factor of 0.5 is
                            // raised to 0.8, so the scale stops at 0.2.
                            factor = Math.max(factor, minScale / getScale());
                        }
                        // Scales around the view centre rather than the point between the fingers.
                        matrix.postScale(factor, factor, getWidth() / 2f, getHeight() / 2f);
                    }
                    lastSpan = span;
                } else {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                // Runs after every pan or scale, before the matrix is applied, so no frame shows a
                // gap inside the rectangle.
                keepInside();
                setImageMatrix(matrix);
                break;
        }
        // Consuming every event keeps the following move and pointer events coming to this view.
        return true;
    }

    private static float span(MotionEvent event) {
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    /**
     * 图片始终盖住裁剪框。
     */
    private void keepInside() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        // Maps the image bounds through the matrix to get its on-screen rectangle.
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        matrix.mapRect(image);
        Rect rect = getClipBorder();
        // Pulls the image back by the size of any gap. For example, an image left edge at 120 with
        // a rectangle left edge at 100 gives dx = -20. Only one side is checked per axis, because
        // the image is kept at least as large as the rectangle.
        float dx = image.left > rect.left ? rect.left - image.left : image.right < rect.right ? rect.right - image.right : 0;
        float dy = image.top > rect.top ? rect.top - image.top : image.bottom < rect.bottom ? rect.bottom - image.bottom : 0;
        matrix.postTranslate(dx, dy);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = getClipBorder();
        // The top and bottom bands span the full width, and the left and right strips fill only
        // between them, so no area is darkened twice.
        canvas.drawRect(0, 0, getWidth(), rect.top, shade);
        canvas.drawRect(0, rect.bottom, getWidth(), getHeight(), shade);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, shade);
        canvas.drawRect(rect.right, rect.top, getWidth(), rect.bottom, shade);
        canvas.drawRect(rect, border);
    }
}
