/*
 * Uploads a list of local pictures one at a time and then, if present, one audio file, and reports
 * the outcome through OnUpload. Each picture upload runs in the callback of the one before it: on
 * success the callback advances current_upload, records the returned url in uploadedPic and calls
 * uploadPic again. After the last picture, the audio is uploaded and onFinish receives the picture
 * urls and the audio url. A missing picture or any failed upload calls onError and ends the chain.
 */
package com.bridelin.parent.activity.commActivity.spublish;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.http.HttpUploadFile;

import java.io.File;
import java.util.ArrayList;

public class UploadObject {
    /**
     * Index of the next picture to send; it moves only on success, so it also equals the number of
     * urls in uploadedPic.
     */
    int current_upload = 0;
    ArrayList<String> pics;
    String audio;
    Activity mActivity;
    ArrayList<String> uploadedPic = new ArrayList<String>();
    public int type;
    OnUpload mOnUpload;

    public UploadObject(Activity mActivity, String audio, ArrayList<String> pics, OnUpload mOnUpload) {
        this.mActivity = mActivity;
        this.pics = pics;
        this.audio = audio;
        this.mOnUpload = mOnUpload;
    }

    /**
     * The parameter i only numbers the upload name, while current_upload picks the file, so both
     * advance together when the first call passes 0.
     */
    public void uploadPic(final int i) {
        if (current_upload < pics.size()) {
            File file = new File(pics.get(current_upload));
            if (!file.exists()) {
                // Pictures already uploaded stay in uploadedPic but are never reported, because
                // onFinish is not reached.
                mOnUpload.onError("图片不存在");
                return;
            } else {
                String spath = pics.get(current_upload);
                HttpUploadFile.uploadFileSD(mActivity, pics.get(current_upload), initImgPathName(spath, i), "pic", new HttpUploadFile.CallBackInterface() {

                    public void callBackFunction(boolean ok, String url) {
                        if (ok) {
                            LogUtils.d("上传成功:---");
                            current_upload++;
                            uploadedPic.add(url);
                            uploadPic(i + 1);
                        } else {
                            LogUtils.d("上传失败:---");
                            // A failed picture ends the chain with onError, and onFinish is not called.
                            mOnUpload.onError("图片上传失败");
                        }
                    }
                });
            }
        } else {
            // audio paths containing "kind_" are not uploaded
            if (audio != null && !audio.equals("") && audio.indexOf("kind_") == -1) {
                HttpUploadFile.uploadFileSD(mActivity, audio, initImgPathName(audio, 0), "audio", new HttpUploadFile.CallBackInterface() {
                    @Override
                    public void callBackFunction(boolean ok, String url) {
                        if (ok) {
                            LogUtils.d("上传语音成功:---");
                            // The local audio path is replaced by the returned url, so onFinish
                            // reports the remote location.
                            audio = url;
                            mOnUpload.onFinish(uploadedPic, audio);
                        } else {
                            LogUtils.d("上传语音失败:---");
                            // A failed audio ends the chain with onError, and onFinish is not called.
                            mOnUpload.onError("语音上传失败");
                        }
                    }
                });
            } else {
                // With no audio to upload, onFinish gets the audio value as it was passed in,
                // which may be null, empty or the "kind_" path.
                mOnUpload.onFinish(uploadedPic, audio);
            }

        }

    }

    /**
     * Keeps the extension from the last dot, so "/sdcard/a.jpg" with i = 2 becomes
     * "publish_2.jpg".
     */
    private String initImgPathName(String path, int i) {
        int dotIndx = path.lastIndexOf(".");
        String newPath = "publish_" + i + path.substring(dotIndx, path.length());
        return newPath;
    }

    public interface OnUpload {
        void onFinish(ArrayList<String> uploadedPic, String audio);

        void onError(String msg);
    }
}
