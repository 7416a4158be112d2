/*
 * Posts this device's JPush registration ID to the me/init endpoint and passes the raw reply
 * string to the nested HttpInterface.
 */
package com.bridelin.parent.http;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.apkfuns.logutils.LogUtils;
import com.easemob.util.NetUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpRedCount {

    public static void httpInit(final Activity activity,final HttpInterface httpInterface){
        Map<String, Object> map = new HashMap<String, Object>();
        // The ID is read through the application instance rather than the activity, and it is
        // logged before sending.
        map.put("deviceid", JPushInterface.getRegistrationID(AppApplication.getInstance()));
        LogUtils.d("deviceid:" + map.get("deviceid"));
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "me/init", new OkHttpClientManager.ResultCallback<String>(){
            @Override

            public void onError(Request request, Exception e){
                // Errors end here; httpInterface is called only when a response has been received.
                if (NetUtils.hasNetwork(activity)) {
                     e.printStackTrace();
                } else {
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }

            }

            @Override
            public void onResponse(String response){
                // The body is forwarded unparsed, so the caller must interpret its contents.
                httpInterface.callBackFunction(response);
            }
        }, map);
    }
    public interface HttpInterface {
        public void callBackFunction(String str);
    }
}
