/*
 * Upload helpers: shrink a bitmap by stepping JPEG quality down toward a 100 KB target, and map a
 * content Uri to a file path through the MediaStore data column.
 */
package com.bridelin.parent.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/**
 * 上传前的图片处理：压缩到 100K 以内，内容 Uri 转文件路径。
 */
public class HttpImgUtils {

    public static Bitmap compressImage(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality drops by 10 per pass, to no lower than 10, where the loop stops even if still
        // over; integer division lets up to 103423 bytes pass, since 103423/1024 is 100.
        while (baos.toByteArray().length / 1024 > 100 && quality > 10) {
            baos.reset();
            quality -= 10;
            image.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        // Decoding the JPEG bytes gives a new bitmap that carries the compression loss; if
        // decoding fails, the original is returned.
        Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()));
        return bitmap == null ? image : bitmap;
    }

    public static String getRealPathFromURI(Uri contentUri, Activity activity) {
        // A file scheme Uri already carries the path.
        if ("file".equals(contentUri.getScheme())) {
            return contentUri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = activity.getContentResolver().query(contentUri, projection, null, null, null);
        // A null cursor falls back to the Uri's own path.
        if (cursor == null) {
            return contentUri.getPath();
        }
        try {
            int column = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            return cursor.moveToFirst() ? cursor.getString(column) : null;
        } finally {
            cursor.close();
        }
    }
}
