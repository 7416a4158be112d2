/*
 * Static helpers for the selector screens: screen width in pixels, starting an activity with
 * optional extras or for a result, and turning an image content Uri into a file path through the
 * media store DATA column.
 */
package com.bridelin.parent.view.previewImgView.photoselector.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * 选图页的工具：屏宽、启动页面、由图片 Uri 查文件路径。
 */
public class CommonUtils {

    public static int getWidthPixels(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static void launchActivity(Activity activity, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        // A null bundle starts the activity with no extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void launchActivityForResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    public static String query(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        // With no cursor, the Uri's own path is returned instead.
        if (cursor == null) {
            return uri.getPath();
        }
        try {
            // Takes the first row's path, or the Uri path when there are no rows; the cursor is
            // closed on either path.
            return cursor.moveToFirst() ? cursor.getString(0) : uri.getPath();
        } finally {
            cursor.close();
        }
    }
}
