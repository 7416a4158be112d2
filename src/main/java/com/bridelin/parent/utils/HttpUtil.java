/*
 * Network helpers: one checks a server result object and reacts to an expired login, one downloads
 * a file to disk with an asynchronous callback, and one checks the Wi-Fi state. downloadFile
 * checks isWiFiAvailable before building any request. httpBackForMode removes stored login values
 * through SPUtils when the server reports an invalid token.
 */
package com.bridelin.parent.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.bridelin.parent.activity.commActivity.LoginActivity;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.mode.ResultVerify;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HttpUtil {

    /**
     * Returns true only for a "success" code or a null resultVerify. An "error" code, any other
     * code, or an exception gives false. A non-empty msg is shown as a short toast for both
     * success and error.
     */
    public static boolean httpBackForMode(Activity activity, ResultVerify resultVerify) {
        boolean tag = true;
        try {
            if (CommonUtil.objNotEmpty(resultVerify)) {
                if (resultVerify.getCode().equals("success")) {
                    if (CommonUtil.strNotEmpty(resultVerify.getMsg())) {
                        ToastUtils.showShortToast(activity, resultVerify.getMsg());
                    }
                } else if (resultVerify.getCode().equals("error")) {
                    if (CommonUtil.strNotEmpty(resultVerify.getMsg())) {
                        ToastUtils.showShortToast(activity, resultVerify.getMsg());
                    }
                    // An invalid_token error shows the generic message first and then the expiry
                    // toast. It then removes token, kindID and userID, opens LoginActivity and
                    // finishes the calling activity.
                    if (resultVerify.getMsg_code().equals("invalid_token")) {
                        ToastUtils.showShortToast(activity, "身份过期，请重新登录");
                        SPUtils.remove(activity.getApplicationContext(), "token");
                        SPUtils.remove(activity.getApplicationContext(), "kindID");
                        SPUtils.remove(activity.getApplicationContext(), "userID");
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                        activity.finish();
                    }
                    tag = false;
                } else {
                    tag = false;
                }
            }
        } catch (Exception e) {
            // A null code or msg_code makes equals throw, which lands here and yields false.
            e.printStackTrace();
            tag = false;
        }
        return tag;
    }


    /**
     * Runs only while Wi-Fi is connected. The whole body of a successful response is written to
     * path, replacing any existing file. The listener is called on OkHttp's background thread, not the UI thread.
     */
    public static void downloadFile(final String url, final String path, final DataListener<Boolean> listener) {
        // When Wi-Fi is not connected, no request is made and listener is never called.
        if (isWiFiAvailable()) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder().url(url).build();
            Call call = client.newCall(request);
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    // Connection failures and I/O errors before a response arrives report false.
                    listener.onComplete(false);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    if (!response.isSuccessful()) {
                        listener.onComplete(false);
                        // The unread body is closed on a non-2xx response, because OkHttp keeps
                        // the connection until the body is closed.
                        response.body().close();
                        return;
                    }
                    // The whole body is read into memory before the file is opened, so a download
                    // needs heap equal to its size.
                    byte[] bytes = response.body().bytes();
                    File file = new File(path);
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        if (bytes != null) {
                            fos.write(bytes);
                        }
                    } catch (IOException e) {
                        // A failure to open or write the file reports false and skips the success
                        // call.
                        listener.onComplete(false);
                        return;
                    }
                    listener.onComplete(true);
                }
            });
        }
    }

    /**
     * 获取网络状态
     *
     * @return
     */
    public static boolean isWiFiAvailable() {
        ConnectivityManager mgr = (ConnectivityManager) AppApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Only the Wi-Fi network info is read, so a connected mobile network still gives false.
        NetworkInfo.State wifi = mgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        return wifi != null && wifi == NetworkInfo.State.CONNECTED;
    }

    /**
     * Callback used by downloadFile: true once the file is written, false on any failure.
     */
    public interface DataListener<T> {
        void onComplete(T result);
    }
}
