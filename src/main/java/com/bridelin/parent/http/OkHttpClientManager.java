/*
 * Sends asynchronous HTTP requests through one shared OkHttp client and hands the results back on
 * the main thread. Each GET or POST helper builds a Request with a query string, a form body or
 * headers, and deliver() enqueues it. onResponse reads the body and passes it on as raw text,
 * parses it with Gson into the type captured by ResultCallback, or routes the failure to onError.
 * withToken adds the saved login token to the getAsyn and postAsyn parameters, but the WithHeaders
 * variants send only what they are given. Every result is posted through mDelivery, so onError and
 * onResponse always run on the main thread.
 */
package com.bridelin.parent.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.bridelin.parent.app.AppApplication;
import com.bridelin.parent.utils.SPUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * 基于 OkHttp 2 的异步请求：GET 的参数接在地址后面（地址里已有 "?" 时用 "&"），POST 的参数以表单提交；
 * 参数里没有 token 时带上登录保存的 token。结果在主线程回调：ResultCallback 的类型参数为 String 时给原文，
 * 否则用 Gson 解析成该类型；网络错误、HTTP 错误码或解析失败都回调 onError。
 */
public class OkHttpClientManager {

    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls still build only
     * one client.
     */
    private static OkHttpClientManager mInstance;
    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        // A connection gets 15 s and a stalled read gets 30 s; a request that exceeds either ends
        // in onError.
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    public static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    public static void getAsyn(String url, ResultCallback<?> callback) {
        getAsyn(url, callback, null);
    }

    public static void getAsyn(String url, ResultCallback<?> callback, Map<String, ?> params) {
        // The token is merged in before the query is built, so it travels in the URL. Example:
        // "/x?a=1" with {b=2} and saved token "t" gives "/x?a=1&b=2&token=t".
        getInstance().deliver(new Request.Builder().url(withQuery(url, withToken(params))).build(), callback);
    }

    /**
     * GET，headers 的每一项作为请求头发送。
     */
    public static void getAsynWithHeaders(String url, ResultCallback<?> callback, Map<String, ?> headers) {
        // Only headers are added here; no query parameters and no token.
        Request.Builder builder = new Request.Builder().url(url);
        addHeaders(builder, headers);
        getInstance().deliver(builder.build(), callback);
    }

    public static void postAsyn(String url, ResultCallback<?> callback) {
        postAsyn(url, callback, null);
    }

    public static void postAsyn(String url, ResultCallback<?> callback, Map<String, ?> params) {
        // Parameters and the token go into a form body. With no parameters and no saved token, the
        // body is empty but still typed as form data.
        getInstance().deliver(new Request.Builder().url(url).post(form(withToken(params))).build(), callback);
    }

    /**
     * POST 表单 params，headers 的每一项作为请求头发送。
     */
    public static void postAsynWithHeaders(String url, ResultCallback<?> callback, Map<String, ?> params,
                                           Map<String, ?> headers) {
        // Unlike postAsyn, params are sent exactly as given, without the saved token.
        Request.Builder builder = new Request.Builder().url(url).post(form(params));
        addHeaders(builder, headers);
        getInstance().deliver(builder.build(), callback);
    }

    /**
     * Copies the entries into a LinkedHashMap so the caller's map is left unchanged and order is
     * kept, with caller entries first and the token last. A caller-supplied "token" key wins,
     * whatever its value. The saved token is added only when an application context exists and the
     * token is non-empty.
     */
    private static Map<String, Object> withToken(Map<String, ?> params) {
        Map<String, Object> all = new LinkedHashMap<>();
        if (params != null) {
            all.putAll(params);
        }
        Context context = AppApplication.getContext();
        if (!all.containsKey("token") && context != null) {
            String token = SPUtils.getToken(context);
            if (token.length() > 0) {
                all.put("token", token);
            }
        }
        return all;
    }

    /**
     * params must not be null; getAsyn always passes the map from withToken. Keys and values are
     * URL-encoded, and a null value becomes the text "null" through String.valueOf.
     */
    static String withQuery(String url, Map<String, ?> params) {
        StringBuilder sb = new StringBuilder(url);
        // Starts with "?" only when the URL has none yet. Example: "a?x=1" plus {y=2} gives
        // "a?x=1&y=2", and "a" plus {y=2} gives "a?y=2".
        boolean first = !url.contains("?");
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            sb.append(first ? "?" : "&").append(encode(entry.getKey())).append("=")
                    .append(encode(String.valueOf(entry.getValue())));
            first = false;
        }
        return sb.toString();
    }

    private static String encode(String text) {
        try {
            return URLEncoder.encode(text, "UTF-8");
        } catch (Exception e) {
            // If encoding throws, the text is sent unencoded.
            return text;
        }
    }

    private static RequestBody form(Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            // An empty form-typed body is built directly, instead of running FormEncodingBuilder
            // with no fields.
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), "");
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, ?> entry : params.entrySet()) {
            builder.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private static void addHeaders(Request.Builder builder, Map<String, ?> headers) {
        if (headers != null) {
            for (Map.Entry<String, ?> entry : headers.entrySet()) {
                // header() replaces any earlier value under the same name instead of adding a
                // second header.
                builder.header(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * The callback is raw because the result's type comes from mType at runtime; the cast in
     * sendSuccess relies on Gson returning an object of that type.
     */
    private void deliver(final Request request, final ResultCallback callback) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                sendFailed(request, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    // The body is read before the status is checked, so an error response's body
                    // is consumed and dropped. A failure while reading falls into the catch below.
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        sendFailed(request, new IOException("HTTP " + response.code()), callback);
                    } else if (callback.mType == String.class) {
                        sendSuccess(body, callback);
                    } else {
                        // Gson returns null for an empty body, so onResponse can receive null.
                        sendSuccess(mGson.fromJson(body, callback.mType), callback);
                    }
                } catch (Exception e) {
                    // Covers read errors and Gson parse errors. The callbacks themselves run later
                    // on the main thread, so exceptions they throw never reach this catch.
                    sendFailed(request, e, callback);
                }
            }
        });
    }

    private void sendFailed(final Request request, final Exception e, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object object, final ResultCallback callback) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(object);
            }
        });
    }

    /**
     * 请求结果的回调，类型参数决定返回内容的解析方式。
     */
    public static abstract class ResultCallback<T> {
        /**
         * The type argument of the concrete subclass; it decides between raw text and Gson parsing
         * in deliver.
         */
        final Type mType;

        public ResultCallback() {
            // Works when an anonymous or named subclass extends ResultCallback directly with a
            // concrete type: new ResultCallback<ChildsJson>(){} yields ChildsJson. A raw subclass
            // falls back to String.class.
            Type superclass = getClass().getGenericSuperclass();
            mType = superclass instanceof ParameterizedType
                    ? ((ParameterizedType) superclass).getActualTypeArguments()[0] : String.class;
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
