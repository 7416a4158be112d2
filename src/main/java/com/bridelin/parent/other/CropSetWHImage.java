/*
 * Activity with no layout that gets an image from the camera or the gallery, passes it to the
 * system crop activity sized from the "width" and "height" extras, then saves the cropped bitmap
 * as a PNG and returns its path. Control runs from onCreate to takephoto or pickphoto, then
 * onActivityResult sends the camera file or gallery Uri to startPhotoZoom, and the crop reply goes
 * to setPicToView, which calls saveBitmap and sets RESULT_OK with the "path" extra. The size
 * fields are static, so values parsed for one launch stay in force for later launches that omit
 * those extras. bitmapToBase64 and getBase64PicToView are static helpers outside this flow.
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
import com.bridelin.parent.utils.HttpImgUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CropSetWHImage extends Activity {
    public static final int FLAG_TALK_PHOTO = 8481;
    public static final int FLAG_CROP_PHOTO = 8465;
    public static final int FLAG_GET_PHOTO = 8497;
    public static final int FLAG_FOR_CROPSETWHIMAGE = 1002;

    /**
     * Fixed file name, so every capture and every saved crop reuses the same name in the image
     * directory.
     */
    private String saveUrlAll = "cropImg.png";
    /**
     * Output size of the crop in pixels, 320 by 320 unless the extras override it.
     */
    private static int mWidth = 320;//输出图片尺寸
    private static int mHeight = 320;
    /**
     * -1 means no aspect value was supplied; startPhotoZoom then asks for 1:1.
     */
    private static int mCorpWidth = -1;//-1自定义裁剪
    private static int mCorpHeight = -1;

    private Activity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;

        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        String typeString = "";
        try {
            // A null extras Bundle or a non-numeric size throws, and the catch below logs it;
            // typeString keeps whatever was read before the failure, so a failure before "type" is
            // read falls back to the gallery.
            if (bundle.containsKey("type")) {
                typeString = intent.getStringExtra("type");
            }
            if (bundle.containsKey("width")) {
                // Each extra sets both the crop aspect value and the output size, e.g. width "600"
                // and height "400" give a 600:400 aspect and a 600x400 output.
                mCorpWidth = Integer.valueOf(intent.getStringExtra("width"));
                mWidth = Integer.valueOf(intent.getStringExtra("width"));

                LogUtils.i("mCorpWidth:"+String.valueOf(mCorpWidth)+"   mWidth:"+String.valueOf(mWidth));
            }
            if (bundle.containsKey("height")) {
                mCorpHeight = Integer.valueOf(intent.getStringExtra("height"));
                mHeight = Integer.valueOf(intent.getStringExtra("height"));
                LogUtils.i("mCorpHeight:"+String.valueOf(mCorpHeight)+"   mHeight:"+String.valueOf(mHeight));
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        if (typeString.equals("takephoto")) {
            this.takephoto();
        } else {
            this.pickphoto();
        }
    }

    //从相册选择
    public void pickphoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mActivity.startActivityForResult(intent, FLAG_GET_PHOTO);
    }

    //    拍照
    public void takephoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(MyPath.getSdPathImg() + "/" + saveUrlAll)));
        mActivity.startActivityForResult(intent, FLAG_TALK_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.i(requestCode + "返回测试");

        switch (requestCode) {
            // The crop reply is handled whatever its resultCode; only a null data Intent finishes
            // here, and an exception caught here is logged without finishing.
            case FLAG_CROP_PHOTO:
                try {
                    if (data != null) {
                        LogUtils.i("保存路径",String.valueOf(data.getData()));
                        this.setPicToView(data);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case FLAG_TALK_PHOTO:
                // Any non-OK camera result, including a cancel, finishes without a result and
                // leaves the fixed file in place.
                if (resultCode != RESULT_OK) {
                    finish();
                    break;
                }
                try {
                    // The camera wrote its output to the fixed file, so that file's Uri is what
                    // gets cropped.
                    this.startPhotoZoom(Uri.fromFile(new File(MyPath.getSdPathImg() + "/" + saveUrlAll)));
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                break;
            case FLAG_GET_PHOTO:
                try {
                    if (data != null) {
                        this.startPhotoZoom(data.getData());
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

    public void startPhotoZoom(Uri uri) {
        // If no installed app handles this crop action, startActivityForResult throws
        // ActivityNotFoundException, which the caller's catch block logs before finishing.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if(mCorpWidth!=-1 && mCorpHeight!=-1) {
            intent.putExtra("aspectX", mCorpWidth);
            intent.putExtra("aspectY", mCorpHeight);
        }else{
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", mWidth);
        intent.putExtra("outputY", mHeight);
        intent.putExtra("outputFormat", "JPEG");// 图片格式
        intent.putExtra("noFaceDetection", true); // 关闭人脸识别
        // return-data asks the crop activity to put the bitmap itself in the reply's "data" extra,
        // which setPicToView reads.
        intent.putExtra("return-data", true);
        mActivity.startActivityForResult(intent, FLAG_CROP_PHOTO);
    }

    /**
     * Bitmap是Android系统中的图像处理的最重要类之一。
     * 用它可以获取图像文件信息，进行图像剪切、旋转、缩放等操作，并可以指定格式保存图像文件。
     *
     * @param bitmap
     * @return String
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        // Returns null for a null bitmap or on an IOException, otherwise JPEG at quality 100
        // encoded with Base64.DEFAULT, which inserts line breaks; the second close in finally is
        // harmless because closing a ByteArrayOutputStream has no effect.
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
     * 保存裁剪之后的图片数据
     *
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        try {
            Bundle extras = picdata.getExtras();
            if (extras != null) {
                // The cropped bitmap from the reply is first reduced by HttpImgUtils.compressImage
                // and then written as a PNG by saveBitmap.
                Bitmap photo = extras.getParcelable("data");
                try {
                    // A failed save is logged and the activity finishes without a result.
                    saveBitmap(HttpImgUtils.compressImage(photo),
                            MyPath.getSdPathImg()  + saveUrlAll);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                    return;
                }

                Intent intent = new Intent();
                // The returned path is built exactly like the saved path, with no separator added
                // between the directory and the file name, so the two always match.
                intent.putExtra("path", MyPath.getSdPathImg()  + saveUrlAll);
                LogUtils.i("保存路径", MyPath.getSdPathImg()  + saveUrlAll);
                mActivity.setResult(RESULT_OK, intent);
                finish();
            } else {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    public static String getBase64PicToView(Intent picdata) {
        // Reads the same "data" bitmap from a crop reply; returns "" when the reply has no extras,
        // and null when the extras hold no bitmap, because bitmapToBase64 returns null for it.
        String picCode = "";
        Bundle extras = picdata.getExtras();
        if (extras != null) {
            Bitmap photo = extras.getParcelable("data");
            picCode = bitmapToBase64(photo);
        }
        return picCode;
    }

    private void saveBitmap(Bitmap bitmap, String bitName) throws IOException {
        // Any old file is deleted first; try-with-resources closes the stream on every path, and a
        // false return from compress becomes an IOException that is logged and rethrown, so
        // setPicToView finishes without a result.
        File file = new File(bitName);
        if (file.exists()) {
            file.delete();
        }

        try (FileOutputStream out = new FileOutputStream(file)) {
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                out.flush();
            } else {
                throw new IOException("Bitmap compress returned false");
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        }
    }
}
