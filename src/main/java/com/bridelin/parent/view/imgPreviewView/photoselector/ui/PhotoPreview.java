/*
 * Shows one image in a zoomable PhotoView with a loading spinner, and saves the loaded bitmap as a
 * JPEG after a confirmed long press. loadImage turns a PhotoModel's path into a URI and loads it
 * through a loader and options kept in static fields. A completed load stores the bitmap and its
 * URI, which savePicToDisc later uses for the file content and its MD5-based name. Photo taps
 * finish the hosting activity, and clicks on the image are forwarded to the listener given through
 * setOnClickListener.
 */
package com.bridelin.parent.view.imgPreviewView.photoselector.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.ImgLoadUtil;
import com.bridelin.parent.utils.MD5Util;
import com.bridelin.parent.view.dialog.DialogSavePicture;
import com.bridelin.parent.view.imgPreviewView.photoselector.model.PhotoModel;
import com.bridelin.parent.view.photoview.PhotoView;
import com.bridelin.parent.view.photoview.PhotoViewAttacher;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片预览
 */
public class PhotoPreview extends LinearLayout implements View.OnClickListener {
    /**
     * Receives clicks on the image; it is set through the overridden setOnClickListener instead of
     * on this layout.
     */
    private View.OnClickListener outerClickListener;
    private ProgressBar pbLoading;
    private PhotoView ivContent;
    /**
     * Last loaded bitmap, null until a load completes; savePicToDisc writes it.
     */
    private Bitmap mbitmap;
    /**
     * URI reported by the last completed load, hashed with MD5 to name the saved file.
     */
    private String mImageUrl;
    /**
     * Static, so every preview shares one loader and one options set; each load passes them to
     * ImgLoadUtil and keeps what it returns.
     */
    private static ImageLoader imageLoader = null;
    private static DisplayImageOptions options = null;

    public PhotoPreview(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_photopreview, this, true);
        pbLoading = (ProgressBar) this.findViewById(R.id.pb_loading_vpp);
        ivContent = (PhotoView) this.findViewById(R.id.iv_content_vpp);
        ivContent.setOnClickListener(this);
        ivContent.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showSavePicDialog(v);
                return true;
            }
        });
        ivContent.getScale();
        ivContent.setOnPhotoTapListener(new PhotoViewAttacher.OnPhotoTapListener() {
            @Override
            public void onPhotoTap(View view, float x, float y) {
                // The cast throws if the context is not an Activity; that exception is caught and
                // logged.
                try {
                    ((Activity) ivContent.getContext()).finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void showSavePicDialog(final View v) {
        try {
            // The dialog calls savePicToDisc with the long-pressed view only through its confirm
            // callback; any exception while showing it is logged.
            DialogSavePicture.dialogAlerts(getContext(), new DialogSavePicture.ClickBackInterface() {
                public void callBackFunction() {
                    savePicToDisc(v);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Saved images go into a bridelin_Jpg folder under Config.ROOT_PATH.
     */
    private static final String SAVE_PIC_PATH = Config.ROOT_PATH + "/bridelin_Jpg/";

    private void savePicToDisc(View v) {
        // Naming by the MD5 of the URI means saving the same image twice writes to the same file.
        File file = new File(SAVE_PIC_PATH + MD5Util.getMd5Value(mImageUrl) + ".jpg");
        if (!file.exists()) {
            file.getParentFile().mkdirs();
        }
        Log.i("ROOT_PATH", SAVE_PIC_PATH);
        FileOutputStream fOut = null;
        try {
            // The stream, which creates or truncates the file, opens only when there is a bitmap
            // to write.
            if (mbitmap != null) {
                fOut = new FileOutputStream(file);
            }
        } catch (FileNotFoundException e1) {
            e1.printStackTrace();
        }

        // mbitmap stays null until a load completes, so a long press before then, or a file that
        // cannot be opened, or a failed compression, shows the failure toast.
        if (mbitmap != null && fOut != null
                && mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut)) {// 100表示不压缩
            // Written; flushed and closed below.
        } else {
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
            // Close the stream on the failure path too, since it may have opened before the
            // compression failed, and remove the incomplete file.
            if (fOut != null) {
                try {
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                file.delete();
            }
            return;
        }
        // A flush failure shows the failure toast, but close still runs, and if it succeeds the
        // success toast follows too.
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
        }
        try {
            fOut.close();
            Toast.makeText(getContext(), "保存图片成功", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The media-scan broadcast with the file URI asks the system to index the new JPEG so it
        // appears in the gallery.
        Uri localUri = Uri.fromFile(file);
        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
        getContext().sendBroadcast(localIntent);
    }

    public void loadImage(PhotoModel photoModel, Context context) {
            if (photoModel.getOriginalPath().contains("http"))
            loadImage(photoModel.getOriginalPath().replace("\\",""), context);
        else
            loadImage("file://" + photoModel.getOriginalPath(), context);
    }

    /**
     * Shows a loading placeholder and then loads asynchronously. Both callbacks hide the spinner,
     * but only success sets mbitmap and mImageUrl, so a failed load leaves them as they were.
     */
    private void loadImage(String path, Context context) {
        imageLoader= ImgLoadUtil.initImageLoader(imageLoader, context);
        options= ImgLoadUtil.initDisplayImageOptions(options, context);

        ivContent.setImageDrawable(getResources().getDrawable(R.mipmap.bg_loading));
        //显示图片
        imageLoader.loadImage(path, options, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                ivContent.setImageBitmap(loadedImage);
                mbitmap = loadedImage;
                mImageUrl = imageUri;
                pbLoading.setVisibility(View.GONE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ivContent.setImageDrawable(getResources().getDrawable(R.drawable.ic_picture_loadfailed));
                pbLoading.setVisibility(View.GONE);
            }
        });
    }

    /**
     * The listener is kept instead of being attached to this layout; onClick passes it only clicks
     * on the image, with the PhotoView as the view.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        this.outerClickListener = l;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_content_vpp) {
            if (outerClickListener != null) {
                outerClickListener.onClick(ivContent);
            }
        }
    }
}
