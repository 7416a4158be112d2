/*
 * Fetches me/index with a GET that has no parameters and passes the raw response string to the
 * nested HttpInterface. Request errors are only logged or shown as a toast and never reach the
 * callback.
 */
package com.bridelin.parent.http;

import android.app.Activity;

import com.easemob.util.NetUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.ToastUtils;

public class HttpMeIndex {

    public static void httpMeIndex(final Activity activity,final HttpInterface httpInterface){
        OkHttpClientManager.getAsyn(Config.getJavaBaseHost() + "me/index", new OkHttpClientManager.ResultCallback<String>(){
            @Override

            public void onError(Request request, Exception e){
                if (NetUtils.hasNetwork(activity)) {
                    e.printStackTrace();
                } else {
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }

            }

            @Override
            public void onResponse(String response){
                // The body is forwarded unparsed, so callers must check its contents themselves.
                httpInterface.callBackFunction(response);
            }
        });
    }

    public interface HttpInterface {
        public void callBackFunction(String str);
    }
}
