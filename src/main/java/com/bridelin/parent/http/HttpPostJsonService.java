/*
 * Posts to a URL given at construction and delivers the result as a Message on a Handler the
 * caller supplies. What 1 carries the response string in obj, and what 2 marks a null result.
 */
package com.bridelin.parent.http;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.apkfuns.logutils.LogUtils;
import com.easemob.util.NetUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.utils.StringUtils;
import com.bridelin.parent.utils.ToastUtils;

public class HttpPostJsonService {
    private String surlString = null;
    /**
     * Receives every result message; it must be non-null before httpSendJson is called.
     */
    private Handler handler = null;

    public HttpPostJsonService(String surlstr, Handler handler) {
        this.surlString = surlstr;
        this.handler = handler;
    }

    /***********************************************************************
     * 接收xml或json数据
     */
    public void httpSendJson(final Activity activity) {
        LogUtils.i("请求的网址改变之前：" + surlString);
        // The stored URL is overwritten with the cleaned form, so a later call starts from the
        // already-cleaned string.
        surlString = surlString.replaceAll(" ","");
        surlString = StringUtils.tranStrHtml(surlString,"'","\\'");
        OkHttpClientManager.postAsyn(surlString, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (NetUtils.hasNetwork(activity)) {
                    e.printStackTrace();
                    // With a network present, failure is sent as what 1 with the literal failure
                    // text, so the handler cannot tell it from a response by what alone. Without a
                    // network, no message is sent.
                    resultHander("失败");
                } else {
                    ToastUtils.showShortToast(activity, "当前网络不可用，请检查网络设置");
                }

            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("httpOnSuccess");
                resultHander(response);
            }
        });
    }

    /**
     * 接收到的返回数据处理
     */
    public void resultHander(String hanlderStr) {
        // obtainMessage ties the message to this handler, so sendMessage delivers it on that
        // handler's thread.
        Message msg = handler.obtainMessage();
        if (hanlderStr != null) {
            msg.what = 1;
            msg.obj = hanlderStr;
        } else {
            msg.what = 2;
        }
        handler.sendMessage(msg);
    }
}
