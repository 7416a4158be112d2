/*
 * Uploads a local file to the OSS bucket asynchronously and reports the result on the main thread.
 * uploadFileSD builds the object key from the stored "kindID" value, the type folder, the current
 * time and the file name. It then attaches any upload-callback parameters and variables, creates a
 * client with the credentials from credentials(), and starts the put. On success the callback gets
 * true and the object key; on failure it gets false and null after the key is logged. Each call
 * builds its own client and handler, so uploads share no state.
 */
package com.bridelin.parent.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.SPUtils;

import java.util.Map;

/**
 * 把本地文件传到 OSS：对象名为 kind_{幼儿园id}/{type}/{时间}_{文件名}，成功后在主线程回调对象名。
 * 可带 OSS 上传回调参数（callbackUrl、callbackBody 等）与自定义变量（x: 开头）。
 */
public class HttpUploadFile {

    /**
     * Bucket for every upload; changing it moves all objects written by this class.
     */
    public static final String BUCKET = "parentapp";

    public interface CallBackInterface {
        void callBackFunction(boolean isSuccess, String path);
    }

    /**
     * 取路径最后一个 "/" 之后的文件名。
     */
    public static String getPathName(String strPath) {
        // Example: "/sdcard/a/b.jpg" gives "b.jpg". A path with no "/" comes back whole, because
        // lastIndexOf returns -1 and substring then starts at 0.
        return strPath.substring(strPath.lastIndexOf("/") + 1);
    }

    /**
     * Config 的 accessKeyId / accessKeySecret；没有设置时以用户 id 作为 key id、登录的 token 作为密钥签名
     * （token 不随请求发出，服务器凭用户 id 找到它的 token 验签）。
     */
    private static OSSPlainTextAKSKCredentialProvider credentials(Context context) {
        String token = SPUtils.getToken(context);
        return new OSSPlainTextAKSKCredentialProvider(Config.accessKeyId != null ? Config.accessKeyId : SPUtils.getUserId(context),
                Config.accessKeySecret != null ? Config.accessKeySecret : token);
    }

    public static void uploadFileSD(Context context, String localPath, String fileName, String type,
                                    CallBackInterface callBackInterface) {
        // Plain upload that sets no OSS callback parameters or variables on the request.
        uploadFileSD(context, localPath, fileName, type, callBackInterface, null, null);
    }

    public static void uploadFileSD(Context context, String localPath, String fileName, String type,
                                    final CallBackInterface callBackInterface,
                                    Map<String, String> callbackParam, Map<String, String> callbackVars) {
        // Example: kindID "12", type "photo", fileName "a.jpg" at millisecond 1000 gives
        // "kind_12/photo/1000_a.jpg". The time prefix keeps two uploads of the same name into one
        // folder apart, unless they start in the same millisecond.
        final String objectKey = "kind_" + SPUtils.get(context, "kindID", "") + "/" + type + "/"
                + System.currentTimeMillis() + "_" + fileName;
        PutObjectRequest request = new PutObjectRequest(BUCKET, objectKey, localPath);
        // Null maps are skipped, so the request then carries no callback settings at all.
        if (callbackParam != null) {
            request.setCallbackParam(callbackParam);
        }
        if (callbackVars != null) {
            request.setCallbackVars(callbackVars);
        }
        // The OSS completion callbacks may run off the main thread, so results are posted through
        // this main-looper handler and callers can touch views directly.
        final Handler main = new Handler(Looper.getMainLooper());
        OSSClient client = new OSSClient(context.getApplicationContext(), Config.getOssHost(),
                credentials(context));
        client.asyncPutObject(request, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult result) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // The caller receives the object key, not the local path or a full URL,
                        // and must build any address from it.
                        callBackInterface.callBackFunction(true, objectKey);
                    }
                });
            }

            @Override
            public void onFailure(PutObjectRequest putObjectRequest, ClientException clientException,
                                  ServiceException serviceException) {
                // Neither exception is passed to the caller; only the key is logged, and the
                // caller sees just false.
                LogUtils.e("上传失败:" + objectKey);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBackInterface.callBackFunction(false, null);
                    }
                });
            }
        });
    }
}
