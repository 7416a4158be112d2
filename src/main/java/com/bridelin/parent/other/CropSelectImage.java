/*
 * Activity with no layout that opens either the camera or the gallery picker, depending on the
 * "type" extra, and finishes with the chosen image's file path. onCreate picks the route,
 * takephoto or pickphoto starts the external activity, and onActivityResult turns the reply into a
 * path that setPicToView returns under the "path" extra with RESULT_OK. saveUrlAll is plain
 * instance state, not kept in a Bundle, so the camera branch of the result handler depends on the
 * value takephoto stored earlier in the same instance.
 */
package com.bridelin.parent.other;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.HttpImgUtils;

import java.io.File;

public class CropSelectImage extends Activity {
    /**
     * Request codes for the camera and gallery launches; onActivityResult acts only on these two,
     * and any other code goes straight to the super call.
     */
    public static final int FLAG_SP_TALK_PHOTO = 8737;
    public static final int FLAG_SP_GET_PHOTO = 8753;

    private Activity mActivity;
    private String saveUrl = "savesendMode";
    private String endStr = ".jpg";
    private String saveUrlAll = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // Without a "type" key neither launcher runs and the activity stays open with no result;
        // any type other than "takephoto" opens the gallery.
        if (bundle.containsKey("type")) {
            if (intent.getStringExtra("type").equals("takephoto")) {
                this.takephoto();
            } else {
                this.pickphoto();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i("继续图片");
    }

    //从相册选择
    public void pickphoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, FLAG_SP_GET_PHOTO);
    }

    //    拍照
    public void takephoto() {
        // Name is saveUrl plus a random int from 1 to 100000 plus ".jpg", e.g. a draw of 0.41234
        // gives 41234 + 1 = 41235 and "savesendMode41235.jpg".
        saveUrlAll = saveUrl + String.valueOf((int) (Math.random() * 100000 + 1)) + endStr;
        LogUtils.i("SAVE_URL_ALL", saveUrlAll);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes the full image to this file instead of returning it in the reply,
        // which is why the result handler rebuilds the same path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyPath.getSdPathImg() + "/" + saveUrlAll)));
        mActivity.startActivityForResult(intent, FLAG_SP_TALK_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri url;
        LogUtils.i(requestCode + "返回测试");

        switch (requestCode) {
            case FLAG_SP_TALK_PHOTO:
                // RESULT_CANCELED: the camera was dismissed, so the file reserved for its
                // output is deleted before closing.
                if (resultCode == RESULT_CANCELED) {
                    MyPath.deleteFile(MyPath.getSdPathImg() + "/" + saveUrlAll);
                    mActivity.finish();
                } else {
                    // Any code other than RESULT_CANCELED, including a failure code, returns the
                    // reserved path without checking that the file was written.
                    try {
                        this.setPicToView(MyPath.getSdPathImg() + "/" + saveUrlAll);
                    } catch (Exception e) {
                        e.printStackTrace();
                        finish();
                    }
                }
                break;
            case FLAG_SP_GET_PHOTO:
                try {
                    if (data != null) {
                        url = data.getData();
                        // The gallery's content Uri is resolved to a file path; if the lookup
                        // returns null, String.valueOf yields the text "null", which is non-empty
                        // and is returned as the path.
                        setPicToView(String.valueOf(HttpImgUtils.getRealPathFromURI(url, mActivity)));
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 返回选中图片的路径
     *
     * @param url
     */
    private void setPicToView(String url) {
        // An empty path finishes without calling setResult, so the caller receives the default
        // RESULT_CANCELED.
        if (CommonUtil.strNotEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("path", url);
            LogUtils.i("保存路径", url);
            mActivity.setResult(RESULT_OK, intent);
            finish();
        } else {
            finish();
        }
    }

}
