/*
 * Reads the device's images from the media store, newest added first, each call on a new
 * background thread, and posts results to the main thread through a main-looper Handler. cursor
 * builds the query, optionally filtered by bucket display name, and query turns its rows into
 * PhotoModel objects. getReccent and getAlbum return photo lists, while updateAlbum makes one pass
 * that counts photos per bucket and also builds the entry covering all photos.
 */
package com.bridelin.parent.view.previewImgView.photoselector.domain;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import com.bridelin.parent.view.previewImgView.photoselector.model.AlbumModel;
import com.bridelin.parent.view.previewImgView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.previewImgView.photoselector.ui.PhotoSelectorActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 从系统媒体库读本机照片（新的在前），在后台线程读，结果回到主线程。
 */
public class PhotoSelectorDomain {

    private final Context context;
    /**
     * Bound to the main looper so callbacks run on the UI thread whatever thread posted them.
     */
    private final Handler main = new Handler(Looper.getMainLooper());

    public interface CallBackInterface {
        void callBackFunction(List<PhotoModel> mPhotoList);
    }

    public PhotoSelectorDomain(Context context) {
        this.context = context;
    }

    /**
     * 全部照片（“最近照片”）。
     */
    public void getReccent(final PhotoSelectorActivity.OnLocalReccentListener listener) {
        // Each call starts a fresh thread; calls are not queued or merged.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<PhotoModel> photos = query(null);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPhotoLoaded(photos);
                    }
                });
            }
        }).start();
    }

    /**
     * 相册列表，第一项为“最近照片”。
     */
    public void updateAlbum(final PhotoSelectorActivity.OnLocalAlbumListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<PhotoModel> all = new ArrayList<>();
                // LinkedHashMap keeps buckets in first-seen order, so with the newest-first query
                // the album holding the newest photo comes first and its cover is its newest
                // photo.
                final Map<String, AlbumModel> albums = new LinkedHashMap<>();
                Cursor cursor = cursor(null);
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        // Column 0 is DATA (the file path) and column 1 the bucket name, matching
                        // the projection order in cursor.
                        String path = cursor.getString(0);
                        String bucket = cursor.getString(1);
                        all.add(new PhotoModel(path));
                        AlbumModel album = albums.get(bucket);
                        if (album == null) {
                            albums.put(bucket, new AlbumModel(bucket, 1, path));
                        } else {
                            album.increaseCount();
                        }
                    }
                    cursor.close();
                }
                final List<AlbumModel> list = new ArrayList<>();
                // The all-photos entry goes first and checked, with the newest photo as cover or
                // null when there are none; e.g. 12 photos in buckets of 5 and 7 give 12, then 5
                // and 7 in first-seen order.
                AlbumModel recent = new AlbumModel(PhotoSelectorActivity.RECCENT_PHOTO, all.size(),
                        all.isEmpty() ? null : all.get(0).getOriginalPath());
                recent.setCheck(true);
                list.add(recent);
                list.addAll(albums.values());
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAlbumLoaded(list);
                    }
                });
            }
        }).start();
    }

    /**
     * 名为 name 的相册里的照片。
     */
    public void getAlbum(final String name, PhotoSelectorActivity.OnLocalReccentListener listener,
                         final CallBackInterface callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null name queries every image.
                final List<PhotoModel> photos = query(name);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.callBackFunction(photos);
                    }
                });
            }
        }).start();
    }

    private Cursor cursor(String bucket) {
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        // The bucket name is matched through a bound argument; a null bucket leaves out the
        // selection.
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                bucket == null ? null : MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " = ?",
                bucket == null ? null : new String[]{bucket}, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    private List<PhotoModel> query(String bucket) {
        List<PhotoModel> photos = new ArrayList<>();
        // An empty list is returned when the resolver gives no cursor.
        Cursor cursor = cursor(bucket);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                photos.add(new PhotoModel(cursor.getString(0)));
            }
            cursor.close();
        }
        return photos;
    }
}
