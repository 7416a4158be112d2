/*
 * Sends the phone-login requests: one asks the server to send a verification SMS, and one logs in
 * with the phone and that code. Each request posts a form map to the Java host and parses the
 * reply into ResultVerify. HttpUtil.httpBackForMode then decides whether the request succeeded.
 * The outcome is reported through the nested CallBackInterface as a success flag plus a result
 * object.
 */
package com.bridelin.parent.http;

import android.app.Activity;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.mode.ResultVerify;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.HttpUtil;
import com.bridelin.parent.utils.JsonUtils;
import com.bridelin.parent.utils.SystemUtil;
import com.bridelin.parent.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class HttpLogin {
    /**
     * On success the callback receives resultVerify.getData(). A reply that httpBackForMode
     * rejects, or one that does not parse, gives false with null. A transport error only shows a
     * toast, and the callback is not called.
     */
    public static void getVerificationCode(String phone,final Activity mActivity, final CallBackInterface callBackInterface){
        Map map = new HashMap<String, Object>();
        map.put("phone", phone);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "auth/get_password", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(mActivity,"验证码发送失败");
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("httpOnSuccess");
                ResultVerify resultVerify =  JsonUtils.fromJson(response.toString(), ResultVerify.class);
                if (CommonUtil.objNotEmpty(resultVerify)) {
                    LogUtils.i("返回解析过后:" + SystemUtil.tranJson(resultVerify));
                    if(HttpUtil.httpBackForMode(mActivity,resultVerify)) {
                        ToastUtils.showShortToast(mActivity, "短信已发送,请注意查收");
                        callBackInterface.callBackFunction(true,resultVerify.getData());
                    }else{
                        callBackInterface.callBackFunction(false,null);
                    }
                } else {
                    LogUtils.i("返回:" + response.toString());
                    callBackInterface.callBackFunction(false,null);
                }
            }
        }, map);
    }

    //登陆请求
    public static void login(String phone,String pwd,final Activity mActivity,final CallBackInterface callBackInterface){
        Map map = new HashMap<String, Object>();
        map.put("phone", phone);
        // The verification code is sent under the key code, taken from the pwd argument.
        map.put("code", pwd);
        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "auth/login_v2", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LogUtils.i("httpOnFailure");
                // Unlike getVerificationCode, a transport error does reach the callback, as false
                // with null.
                callBackInterface.callBackFunction(false,null);
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("httpOnSuccess");
                ResultVerify resultVerify = JsonUtils.fromJson(response, ResultVerify.class);
                if(CommonUtil.objNotEmpty(resultVerify)) {
                    if (HttpUtil.httpBackForMode(mActivity, resultVerify)) {
                        callBackInterface.callBackFunction(true,resultVerify.getData());
                    }else{
                        // A rejected login passes the server's msg as the result, so callers can
                        // show it; an unparsable reply passes null instead.
                        callBackInterface.callBackFunction(false,resultVerify.getMsg());
                    }
                } else {
                    LogUtils.i("返回:" + response.toString());
                    callBackInterface.callBackFunction(false,null);
                }
            }
        }, map);
    }

    /**
     * isSuccess tells how to read result: it holds the data on success, and a message or null on
     * failure.
     */
    public interface CallBackInterface {
         void callBackFunction(boolean isSuccess,Object result);
    }
}
