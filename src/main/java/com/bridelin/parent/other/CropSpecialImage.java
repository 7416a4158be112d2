/*
 * Activity with no layout that opens the camera or the gallery based on the "type" extra and
 * returns one string under "result" with the custom result code 1000. For a camera shot that
 * string is the file path chosen in takephoto; for a gallery pick it is the text form of the
 * returned content Uri, not a file path. onCreate picks the route, onActivityResult maps the
 * reply, and setPicToView sets the result and finishes, with saveUrlAll carrying the camera file
 * name from takephoto to the handler. bitmapToBase64 is a static helper separate from this flow.
 */
package com.bridelin.parent.other;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.file.MyPath;
import com.bridelin.parent.utils.CommonUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;

public class CropSpecialImage extends Activity {
    /**
     * Same values as CropSelectImage's request codes; they are compared only inside this
     * activity's own onActivityResult.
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
        String typeString = "";
        try {
            // A null extras Bundle is caught and, like a missing or unknown type, falls back to
            // the gallery.
            if (bundle.containsKey("type")) {
                typeString = intent.getStringExtra("type");
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        if(typeString.equals("takephoto")) {
            this.takephoto();
        } else {
            this.pickphoto();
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
    public void takephoto()    {
        // Random part runs from 1 to 1000000, e.g. a draw of 0.000004 gives 4 + 1 = 5 and
        // "savesendMode5.jpg".
        saveUrlAll = saveUrl + String.valueOf((int) (Math.random() * 1000000 + 1)) + endStr;
        LogUtils.i("SAVE_URL_ALL",saveUrlAll);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyPath.getSdPathImg() + "/" + saveUrlAll)));
        mActivity.startActivityForResult(intent, FLAG_SP_TALK_PHOTO);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri url;
        LogUtils.i(requestCode + "返回测试");

        switch (requestCode) {
            case FLAG_SP_TALK_PHOTO:
                // On RESULT_CANCELED the unused target file is deleted and no result is set.
                if (resultCode == RESULT_CANCELED) {
                    MyPath.deleteFile(MyPath.getSdPathImg() + "/" + saveUrlAll);
                    mActivity.finish();
                } else {
                    // Any code other than RESULT_CANCELED returns the reserved path, whether or
                    // not the camera wrote to it.
                    try {
                        this.setPicToView(MyPath.getSdPathImg() + "/" + saveUrlAll);
                    }catch(Exception e){
                        e.printStackTrace();
                        finish();
                    }
                }
                break;
            case FLAG_SP_GET_PHOTO:
                try {
                    if (data != null) {
                        url = data.getData();
                        // String.valueOf gives the Uri's string form, or the text "null" when the
                        // reply carries no Uri, which still passes the non-empty check.
                        setPicToView(String.valueOf(url));
                    }else{
                        finish();
                    }
                }catch(Exception e){
                    e.printStackTrace();
                    finish();
                }
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Bitmap是Android系统中的图像处理的最重要类之一。
     * 用它可以获取图像文件信息，进行图像剪切、旋转、缩放等操作，并可以指定格式保存图像文件。
     *
     * @param bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Yields null for a null bitmap or on an IOException; otherwise the bitmap is JPEG at
        // quality 100, encoded with Base64.DEFAULT, which inserts line breaks.
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                baos.flush();
                baos.close();
                result = Base64.encodeToString(baos.toByteArray(),
                        Base64.DEFAULT);//转为base64格式
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * 返回选中图片的地址
     * @param url
     */
    private void setPicToView(String url) {
        if (CommonUtil.strNotEmpty(url)) {
            Intent intent = new Intent();
            intent.putExtra("result", url);
            // 1000 equals neither RESULT_OK nor RESULT_CANCELED, so the caller must test for 1000
            // to read "result"; an empty string instead finishes with the default RESULT_CANCELED.
            mActivity.setResult(1000, intent);
            mActivity.finish();
        }else{
            finish();
        }
    }

}
