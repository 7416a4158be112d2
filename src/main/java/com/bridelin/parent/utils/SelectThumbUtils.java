/*
 * Offers a chooser between camera and gallery, then starts one of four crop screens. The source
 * goes in the "type" extra ("takephoto" for the camera, empty for the gallery), and some screens
 * also get a target size as string extras. Every launch goes through the host Activity's
 * startActivityForResult, so the result comes back to that Activity. The tagged choosepic variant
 * also registers this object with EventBus and hands the path of a matching
 * PhotoSelectFinishdEvent to a callback. The tag and callback fields link that variant to
 * onEventMainThread, so they must be set before the event arrives.
 */
package com.bridelin.parent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import androidx.annotation.NonNull;

import com.bridelin.parent.mode.EventBusMode.PhotoSelectFinishdEvent;
import com.bridelin.parent.other.CropImage;
import com.bridelin.parent.other.CropSelectImage;
import com.bridelin.parent.other.CropSetWHImage;
import com.bridelin.parent.utils.mode.CropBaseImage;
import com.bridelin.parent.view.dialog.DialogChoice;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 从相册相机压缩跳转
 */

public class SelectThumbUtils {
    /**
     * Every launch below uses the request code TAG_SELECT_IMG, so onActivityResult must match it.
     */
    public static final int FLAG_TAKE_PHOTO = 8481;//拍照
    public static final int FLAG_GET_PHOTO = 8497;
    public static final int TAG_SELECT_IMG = 1111;
    /**
     * Set only by the tagged choosepic; while it is null, onEventMainThread ignores every event.
     */
    private OnSelectThumbFinishedCallBack mOnSelectThumbFinishedCallBack;
    public Activity mActivity = null;
    private String saveTakePhotoPath; // 拍照的目录路径
    /**
     * Compared with the tag carried by incoming events; starts as an empty string.
     */
    public String tag="";


    /**
     * The context must be an Activity, or the cast throws ClassCastException. The instance
     * registers with EventBus when a callback is set. The only unregister is in onEventMainThread,
     * after a callback has run.
     */
    public SelectThumbUtils(Context context) {

        this.mActivity = (Activity) context;
    }

    // 选择图片，压缩,返回时 override onActivityResult
    public void choosepic(final String width, final String height) {
        // The labels are also the switch cases in the dialog callback, so any text change must be
        // made in both places.
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照上传");
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                // An empty selection starts nothing.
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            // Only width is tested. A non-empty width sends height as given, even
                            // if empty, while an empty width replaces both with "400".
                            if (CommonUtil.strNotEmpty(width)) {
                                takePhotointent.putExtra("width", width);
                                takePhotointent.putExtra("height", height);
                            } else {
                                takePhotointent.putExtra("width", "400");
                                takePhotointent.putExtra("height", "400");
                            }
                            // The same request code is used for both sources, so onActivityResult
                            // cannot tell camera from gallery by the code.
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropImage.class);
                            intent.putExtra("type", "");
                            if (CommonUtil.strNotEmpty(width)) {
                                intent.putExtra("width", width);
                                intent.putExtra("height", height);
                            } else {
                                intent.putExtra("width", "400");
                                intent.putExtra("height", "400");
                            }
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }
//选择完成后通过onEventMainThread回调
    public void choosepic(@NonNull final String tag, OnSelectThumbFinishedCallBack mOnSelectThumbFinishedCallBack) {
        // Both fields are stored before the dialog opens, so the event that arrives after cropping
        // can be matched and delivered.
        this.tag=tag;
        this.mOnSelectThumbFinishedCallBack=mOnSelectThumbFinishedCallBack;
        // Calling this variant again reuses the existing registration, since registering the same
        // subscriber twice would throw in EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照上传");
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            // Size is fixed at 400 by 400 in this variant.
                            takePhotointent.putExtra("width", "400");
                            takePhotointent.putExtra("height", "400");
                            // The tag goes to the crop screen as an extra; onEventMainThread
                            // accepts events whose tag equals this one or is null.
                            takePhotointent.putExtra("tag", tag);
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropImage.class);
                            intent.putExtra("type", "");
                            intent.putExtra("width", "400");
                            intent.putExtra("height", "400");
                            intent.putExtra("tag",tag);
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }
    /**
     * Fixed 400 by 400 size and no tag, so the result arrives only through onActivityResult.
     */
    public void choosepic() {
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照上传");
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            takePhotointent.putExtra("width", "400");
                            takePhotointent.putExtra("height", "400");
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropImage.class);
                            intent.putExtra("type", "");
                            intent.putExtra("width", "400");
                            intent.putExtra("height", "400");
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }
    /**
     * Uses CropSetWHImage and forwards width and height exactly as given, with no default when
     * they are empty.
     */
    public void choosepicSpeacial(final String width,final String height) {
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照上传");
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropSetWHImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            takePhotointent.putExtra("width", width);
                            takePhotointent.putExtra("height", height);
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropSetWHImage.class);
                            intent.putExtra("type", "");
                            intent.putExtra("width", width);
                            intent.putExtra("height", height);
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }
    /**
     * EventBus calls methods with this name on the main thread. An event without a tag is accepted
     * by any instance that has a callback. After the first match the instance unregisters, so each
     * tagged choosepic delivers at most one path.
     */
    public void onEventMainThread(PhotoSelectFinishdEvent event) {
        if (mOnSelectThumbFinishedCallBack!=null) {
            if (event.tag == null || event.tag.equals(tag)) {
                this.mOnSelectThumbFinishedCallBack.onSelectThumbFinished(event.path);
                EventBus.getDefault().unregister(this);
            }
        }
    }

    /**
     * Receives the file path from the PhotoSelectFinishdEvent.
     */
    public interface OnSelectThumbFinishedCallBack{
        public void onSelectThumbFinished(String path);
    }
    /**
     * The dialog lists only the gallery entry, and the launch uses CropSelectImage with no size
     * extras.
     */
    public void choosepicSelect() {
        List<String> stringList = new ArrayList<>();
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropSelectImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropSelectImage.class);
                            intent.putExtra("type", "");
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Same two entries as choosepic, but launches CropBaseImage without size extras.
     */
    public void choosepicBase() {
        List<String> stringList = new ArrayList<>();
        stringList.add("拍照上传");
        stringList.add("从手机中选择");
        DialogChoice.getSelectDialog(mActivity, stringList, "图片选择", new DialogChoice.CallBackInterfaceForResult() {
            @Override
            public void callBackFunction(String str) {
                if (CommonUtil.strNotEmpty(str)) {
                    switch (str) {
                        case "拍照上传":
                            Intent takePhotointent = new Intent(mActivity, CropBaseImage.class);
                            takePhotointent.putExtra("type", "takephoto");
                            mActivity.startActivityForResult(takePhotointent, TAG_SELECT_IMG);
                            break;
                        case "从手机中选择":
                            Intent intent = new Intent(mActivity, CropBaseImage.class);
                            intent.putExtra("type", "");
                            mActivity.startActivityForResult(intent, TAG_SELECT_IMG);
                            break;
                    }
                }
            }
        });
    }
}
