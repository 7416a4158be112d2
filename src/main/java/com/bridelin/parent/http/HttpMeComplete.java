/*
 * Posts the user-profile fields and the stored token to the auth/complete endpoint, and hands the
 * raw reply string to the nested HttpInterface.
 */
package com.bridelin.parent.http;

import android.app.Activity;

import com.easemob.util.NetUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 完善用户信息
 */
public class HttpMeComplete {

    /**
     * Every argument goes into the map as given, so null values reach postAsyn unchanged. The
     * token is read from SPUtils at call time.
     */
    public static void httpMeIndex(final Activity activity,String birthday,String role,String  note,String thumb,String id,final HttpInterface httpInterface){
        Map map = new HashMap<String,Object>();
        map.put("birthday",birthday);
        map.put("role",role);
        map.put("note",note);
        map.put("thumb",thumb);
        map.put("id",id);
        map.put("token", SPUtils.getToken(activity));
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "auth/complete", new OkHttpClientManager.ResultCallback<String>(){
            @Override

            public void onError(Request request, Exception e){
                // Errors never reach httpInterface: with a network present the stack trace is
                // printed, and without one a toast is shown.
                if (NetUtils.hasNetwork(activity)) {
                    e.printStackTrace();
                } else {
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }

            }

            @Override
            public void onResponse(String response){
                // The body is forwarded unparsed, so the caller must check the server's result
                // itself.
                httpInterface.callBackFunction(response);
            }
        }, map);
    }

    public interface HttpInterface {
        public void callBackFunction(String str);
    }
}
