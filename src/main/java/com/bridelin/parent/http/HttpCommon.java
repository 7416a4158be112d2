/*
 * Wraps asynchronous OkHttpClientManager GET and POST calls for activities: each method cleans the
 * URL first and then routes the reply to a callback the caller supplies. postData and getData add
 * a configured host in front of func and parse the JSON reply into a map. When that map's code
 * field equals "success", they pass the data field's string to callBackSuccessFunction; otherwise
 * they toast the msg field and report failure. httpSendGet and httpSendPost take a full URL and a
 * JSON string of parameters, and they hand the raw response text to the nested HttpInterface. On
 * transport errors, every method checks connectivity to choose between printing the stack trace
 * and toasting a network warning.
 */
package com.bridelin.parent.http;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.easemob.util.NetUtils;
import com.lidroid.xutils.http.RequestParams;
import com.squareup.okhttp.Request;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.ToastUtils;

import java.util.Map;

/**
 * 发送提交数据
 */
public class HttpCommon {
    /**
     * The host comes from Config.getBaseHost(), not the getJavaBaseHost() used by getData. The
     * callback is a raw type, and the success value it gets is a String.
     */
    public static void postData(final Activity activity, final String func, Map<String, Object> params, final HttpCallBackInterface httpInterface) {
        String strUrl = Config.getBaseHost() + func;
        LogUtils.i("请求的网址：" + strUrl);
        // Spaces are removed from the whole URL, query part included, before quote handling. For
        // example, "a b'c" becomes "ab'c", and tranStrHtml is then given the single quote and its
        // backslash-escaped form.
        strUrl = strUrl.replaceAll(" ", "");
        strUrl = StringUtils.tranStrHtml(strUrl, "'", "\\'");
        LogUtils.i("请求的网址解析后：" + strUrl);
        OkHttpClientManager.postAsyn(strUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // With a network present the caller gets a generic failure text. With none, it
                // gets the network-settings text and the user also sees a toast.
                if (NetUtils.hasNetwork(activity)) {
                    httpInterface.callBackFailedFunction("失败");
                    LogUtils.i("httpOnFailure");
                    e.printStackTrace();
                } else {
                    httpInterface.callBackFailedFunction("请检查网络设置");
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("httpOnSuccess");
                Log.i("stringResponseInfo ", response);

                // A null body produces no callback at all, so the caller hears nothing in that
                // case.
                if (response != null) {
                    Map<String, Object> res = JsonToMapList.getMap(response);
                    // The reply must contain a code key, and its string form is compared exactly,
                    // so "SUCCESS" or " success" takes the failure branch.
                    if (res.get("code").toString().equals("success")) {
                        // The caller receives data's toString() result rather than the parsed
                        // object, so any structured data must be handled from that string.
                        httpInterface.callBackSuccessFunction(res.get("data").toString());
                    } else {
                        // The server's msg is shown to the user, while the callback only gets a
                        // fixed submit-failed text.
                        Toast.makeText(activity, res.get("msg").toString(), Toast.LENGTH_SHORT).show();
                        httpInterface.callBackFailedFunction("提交失败");
                    }
                }
            }
        }, params);
    }
    /**
     * Get请求获取数据
     */
    public static void getData(final Activity activity, final String func, Map<String, Object> params, final HttpCallBackInterface httpInterface) {
        // The params map is handed to getAsyn as is; nothing is appended to the URL here.
        String url = Config.getJavaBaseHost() + func;
        String strUrl = url;
        LogUtils.i("请求的网址：" + strUrl);
        strUrl = strUrl.replaceAll(" ", "");
        strUrl = StringUtils.tranStrHtml(strUrl, "'", "\\'");
        LogUtils.i("请求的网址解析后：" + strUrl);
        RequestParams requestParams = new RequestParams();
        OkHttpClientManager.getAsyn(strUrl, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Unlike postData, failure is always reported with the network-settings text, and
                // this happens before the connectivity check chooses between logging and a toast.
                httpInterface.callBackFailedFunction("请检查网络设置");
                if (NetUtils.hasNetwork(activity)) {
                    LogUtils.i("httpOnFailure请检查网络设置");
                    e.printStackTrace();
                } else {
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }
            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("httpOnSuccess");
                Map<String, Object> res = JsonToMapList.getMap(response);
                if (res.get("code").toString().equals("success")) {
                    httpInterface.callBackSuccessFunction(res.get("data").toString());
                } else {
                    Toast.makeText(activity, res.get("msg").toString(), Toast.LENGTH_SHORT).show();
                    // On failure, the server's msg text goes both to the toast and to the
                    // callback.
                    httpInterface.callBackFailedFunction(res.get("msg").toString());
                }
            }
        }, params);
    }

    //发送get请求
    public static void httpSendGet(final Activity activity, String url, String data, final HttpInterface httpInterface) {
        // url is used exactly as given, with no configured host in front.
        String strUrl = url;
        LogUtils.i("请求的网址：" + strUrl);
        strUrl = strUrl.replaceAll(" ", "");
        strUrl = StringUtils.tranStrHtml(strUrl, "'", "\\'");
        LogUtils.i("请求的网址解析后：" + strUrl);
        RequestParams params = new RequestParams();
        // When CommonUtil.strNotEmpty rejects data, no request is sent and httpInterface is never
        // called.
        if (CommonUtil.strNotEmpty(data)) {
            // data must be a JSON object string; its key/value pairs become the request
            // parameters.
            Map<String, Object> map = JsonToMapList.getMap(data);
            OkHttpClientManager.getAsyn(strUrl, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    // Errors never reach httpInterface; they end here as a log entry or a toast.
                    if (NetUtils.hasNetwork(activity)) {
                        LogUtils.i("httpOnFailureyichang");
                        e.printStackTrace();
                    } else {
                        ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                    }
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.i("httpOnSuccess");
                    // The raw body is forwarded unparsed, so checking its code field is up to the
                    // caller.
                    httpInterface.callBackFunction(response);
                }
            }, map);
        }
    }

    //发送post请求
    public static void httpSendPost(final Activity activity, String url, String data, final HttpInterface httpInterface) {
        String strUrl = url;
        LogUtils.i("请求的网址：" + strUrl);
        strUrl = strUrl.replaceAll(" ", "");
        strUrl = StringUtils.tranStrHtml(strUrl, "'", "\\'");
        LogUtils.i("请求的网址解析后：" + strUrl);
        RequestParams params = new RequestParams();
        // Same flow as httpSendGet, except that the parsed map is sent with postAsyn.
        if (CommonUtil.strNotEmpty(data)) {
            Map<String, Object> map = JsonToMapList.getMap(data);
            OkHttpClientManager.postAsyn(strUrl, new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (NetUtils.hasNetwork(activity)) {
                        LogUtils.i("httpOnFailureyichang");
                        e.printStackTrace();
                    } else {
                        ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                    }
                }

                @Override
                public void onResponse(String response) {
                    LogUtils.i("httpOnSuccess");
                    httpInterface.callBackFunction(response);
                }
            }, map);
        }
    }

    /**
     * Single-method callback that receives a raw response string; httpSendGet and httpSendPost use
     * it.
     */
    public interface HttpInterface {
        public void callBackFunction(String str);
    }
}
