/*
 * Adds an event broadcast to the parent cropper's result handling: after the base class handles
 * the result, a crop that returns bitmap data also posts the fixed crop file path and the caller's
 * "tag" extra on the default EventBus.
 */
package com.bridelin.parent.other;

import android.content.Intent;

import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.mode.EventBusMode.PhotoSelectFinishdEvent;

import de.greenrobot.event.EventBus;

/**
 * 拍照或选图后按给定宽高裁剪（同 CropSetWHImage），裁好后除了返回 "path" 外，
 * 还以 PhotoSelectFinishdEvent 发出图片路径与调用方给的 "tag"。
 */
public class CropImage extends CropSetWHImage {

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result posts nothing.
        if (requestCode == FLAG_CROP_PHOTO && data != null && data.getExtras() != null
                && data.getExtras().getParcelable("data") != null) {
            EventBus.getDefault().post(new PhotoSelectFinishdEvent(MyPath.getSdPathImg() + "cropImg.png",
                    getIntent().getStringExtra("tag")));
        }
    }
}
