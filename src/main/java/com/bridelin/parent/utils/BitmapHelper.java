/*
 * Bitmap helpers: decode the placeholder resource, set a view background from a drawable resource,
 * and decode a photo file, then rotate it upright from its EXIF orientation tag.
 */
package com.bridelin.parent.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bridelin.parent.R;

/**
 * 位图工具：默认占位图、按资源设背景、按照片的 EXIF 方向摆正。
 */
public class BitmapHelper {

    /**
     * 图片加载前或失败时显示的占位图。
     */
    public static Bitmap getDefaultBitmap(Context context) {
        // Decodes a new bitmap from the resource on every call.
        return BitmapFactory.decodeResource(context.getResources(), R.mipmap.loading_img_default);
    }

    public static void setBackground(View view, Context context, int resId) {
        view.setBackground(ContextCompat.getDrawable(context, resId));
    }

    /**
     * 读入照片并按 EXIF 记录的方向旋转到正向。
     */
    public static Bitmap rotateBitmapFromPath(String path) {
        // Null when the file is missing or can't be decoded; the method then returns before
        // reading EXIF.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        // Stays 0 for any other orientation value, or when EXIF can't be read, and the bitmap then
        // comes back unrotated.
        int degree = 0;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degree = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degree = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degree = 270;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // No rotation needed: the decoded bitmap itself is returned, with no copy.
        if (degree == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        // Makes a rotated copy; at 90 or 270 degrees width and height swap, e.g. 4000x3000 becomes
        // 3000x4000, and filter=true smooths the resampling.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
