/*
 * Sends the app's HTTP requests and reports each result to a caller-supplied Handler as a Message.
 * GETs go through one shared Volley queue with the saved token as a header; POSTs go through
 * OkHttpClientManager. Both paths parse the body as JSON: a code of success delivers the data
 * field as what 1, and any other code either ends the session when its msg is invalid_token or
 * shows msg and sends what 2. A Volley network failure sends what 3 carrying the error.
 */
package com.bridelin.parent.http.growRecordHttp;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import com.android.volley.AuthFailureError;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.activity.web.JsonToMapList;
import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.utils.SPUtils;
import com.bridelin.parent.utils.ToastUtils;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class HttpCommon {

    RequestQueue mQueue;

    private static RequestQueue sQueue;

    /**
     * All instances share one Volley queue.
     */
    public HttpCommon() {
        // Locking on the class keeps two first constructions from each creating a queue; the
        // application context lets the queue outlive any single activity.
        synchronized (HttpCommon.class) {
            if (sQueue == null) {
                sQueue = Volley.newRequestQueue(AppApplication.getInstance());
            }
            mQueue = sQueue;
        }
    }
    public void get(final Activity activity, String Host, String func, Map<String, String> map, final Handler handler) {
        String url = Host + func;
         String s=url;
         // Spaces are stripped from host plus path only, then every param is appended as
         // &key=value without encoding; params {page=2} add &page=2.
         s = s.replaceAll(" ", "");
        for (Map.Entry entry:map.entrySet()){
            s+="&"+entry.getKey()+"="+entry.getValue();
        }
        LogUtils.i("请求的网址："+s);

        // One Message per request; each callback path sends it at most once.
        final Message msg = new Message();

        StringRequest stringRequest = new StringRequest(s, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Turns the string back into its ISO-8859-1 bytes and decodes them as UTF-8,
                    // so a UTF-8 body that Volley decoded as Latin-1 reads correctly.
                    response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                Map<String, Object> ret = JsonToMapList.getMap(response);

                if (ret.containsKey("code")) {
                    if (ret.get("code").toString().equals("success")) {
                        msg.what = 1;
                        msg.obj = ret.get("data").toString();
                        handler.sendMessage(msg);
                    } else {
                        String error = ret.get("msg").toString();
                        // On invalid_token the session is ended and the handler receives no
                        // message.
                        if (error.equals("invalid_token")) {
                            //退出app
                            exitapp(activity);
                        } else {
                            ToastUtils.showShortToast(activity,error);
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }

                } else {
                    // A body without a code field is passed through whole as the data.
                    msg.what = 1;
                    msg.obj = response;
                    handler.sendMessage(msg);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                ToastUtils.showShortToast(activity,"网络错误，请检查网络配置");
                msg.what = 3;
                msg.obj = volleyError;
                handler.sendMessage(msg);
            }
        })

        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("token", SPUtils.get(activity,"token","").toString());
                return headers;

            }
        };
        mQueue.add(stringRequest);
    }
    public void get(final Activity activity, String func, Map<String, String> map, final Handler handler) {
        LogUtils.i("请求的参数为---");

        // Defaults to the base host; the POST overloads use a different host.
        String Host = Config.getBaseHost();
        get(activity,Host,func,map,handler);

    }

    /**
     * Clears the stored token, kindID and userID, then finishes the given activity.
     */
    public void exitapp(Activity activity) {
        ToastUtils.showShortToast(activity, "身份过期，请重新登录");
        SPUtils.remove(activity.getApplicationContext(), "token");
        SPUtils.remove(activity.getApplicationContext(), "kindID");
        SPUtils.remove(activity.getApplicationContext(), "userID");
        activity.finish();
    }

    public void post(Activity activity, String func, Map<String, Object> map, Handler handler) {
        String host = Config.getJavaBaseHost();
        post(activity,host,func,map,handler);
    }

    public void post(final Activity activity, String host, String func, Map<String, Object> map, final Handler handler) {
        //发送post请求
        final Message msg = new Message();
        // Unlike get, a connection error only shows a toast and a body without a code sends
        // nothing, so the handler hears only what 1 or what 2.
        OkHttpClientManager.postAsyn(host + func, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShortToast(activity, "网络连接失败");
            }

            @Override
            public void onResponse(String response) {
                Map<String, Object> ret = JsonToMapList.getMap(response);
                if (ret.containsKey("code")) {
                    if (ret.get("code").toString().equals("success")) {
                        msg.what = 1;
                        msg.obj = ret.get("data").toString();
                        handler.sendMessage(msg);

                    } else {
                        String error = ret.get("msg").toString();

                        if (error.equals("invalid_token")) {
                            //退出app
                            exitapp(activity);
                        } else {
                            ToastUtils.showShortToast(activity, error);
                            msg.what = 2;
                            handler.sendMessage(msg);
                        }
                    }

                }

            }
        }, map);
    }


}
