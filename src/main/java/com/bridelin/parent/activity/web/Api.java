/*
 * Serves as the bridge object a WebView page calls. Each @JavascriptInterface method except
 * getextra wraps its arguments in a Runnable and queues it with runOnUiThread, so jsCb always runs
 * on the main thread. The page call returns before jsCb has run. Results go back separately: the
 * JsCb implementation calls cb with the page's callback name, and cb posts a javascript: URL to
 * the WebView.
 */
package com.bridelin.parent.activity.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

/**
 * 注入网页的 JS 对象 "api"：网页的调用在主线程转给 JsCb；cb 把结果交给网页的回调函数。
 */
public class Api {

    private final Activity activity;
    private final JsCb jsCb;
    private final WebView webView;

    public Api(Activity activity, JsCb jsCb, WebView webView) {
        this.activity = activity;
        this.jsCb = jsCb;
        this.webView = webView;
    }

    /**
     * 调用网页中名为 fun 的函数，参数为 data（作为 JS 字符串传入）。
     */
    public void cb(final WebView view, final String data, final String fun) {
        // loadUrl must run on the WebView's thread, so it is posted rather than called directly;
        // the view parameter is used, not the webView field.
        view.post(new Runnable() {
            @Override
            public void run() {
                // quote makes data a JS string literal. For example, fun "done" with data a"b
                // loads javascript:done("a\"b"), and null data becomes "".
                view.loadUrl("javascript:" + fun + "(" + JSONObject.quote(data == null ? "" : data) + ")");
            }
        });
    }

    /**
     * Bridge calls arrive on a WebView background thread, so each call is moved to the main thread
     * here.
     */
    private void ui(Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * Without this annotation the method is not visible to page scripts on current Android
     * versions.
     */
    @JavascriptInterface
    public void stopBaseRefresh() {
        ui(new Runnable() {
            public void run() {
                jsCb.stopBaseRefresh();
            }
        });
    }

    @JavascriptInterface
    public void setBaseRefresh(final String funCname) {
        ui(new Runnable() {
            public void run() {
                jsCb.setBaseRefresh(funCname);
            }
        });
    }

    @JavascriptInterface
    public void cropimage(final String width, final String height, final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.cropimage(width, height, fun);
            }
        });
    }

    @JavascriptInterface
    public void cropspecialimage(final String width, final String height, final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.cropspecialimage(width, height, fun);
            }
        });
    }

    @JavascriptInterface
    public void cropselectimage(final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.cropselectimage(fun);
            }
        });
    }

    @JavascriptInterface
    public void cropbaseimage(final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.cropbaseimage(fun);
            }
        });
    }

    @JavascriptInterface
    public void getpics() {
        ui(new Runnable() {
            public void run() {
                jsCb.getpics();
            }
        });
    }

    @JavascriptInterface
    public void uppics(final String[] urls) {
        ui(new Runnable() {
            public void run() {
                jsCb.uppics(urls);
            }
        });
    }

    @JavascriptInterface
    public void openTime(final String title, final String time, final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.openTime(title, time, fun);
            }
        });
    }

    @JavascriptInterface
    public void openwindow(final String html, final String hParam, final int kind) {
        ui(new Runnable() {
            public void run() {
                jsCb.openwindow(html, hParam, kind);
            }
        });
    }

    @JavascriptInterface
    public void ajax(final String url, final String method, final int timeout, final boolean cache,
                     final String data, final int cachetime, final String fun) {
        ui(new Runnable() {
            public void run() {
                jsCb.ajax(url, method, timeout, cache, data, cachetime, fun);
            }
        });
    }

    @JavascriptInterface
    public void subscribe(final String subscribe, final String cb) {
        ui(new Runnable() {
            public void run() {
                jsCb.subscribe(subscribe, cb);
            }
        });
    }

    @JavascriptInterface
    public void reply(final String hint, final String callback) {
        ui(new Runnable() {
            public void run() {
                jsCb.reply(hint, callback);
            }
        });
    }

    @JavascriptInterface
    public void publish(final String name) {
        ui(new Runnable() {
            public void run() {
                jsCb.publish(name);
            }
        });
    }

    /**
     * Two publish methods, taking one and two arguments, are both exposed to the page.
     */
    @JavascriptInterface
    public void publish(final String name, final String content) {
        ui(new Runnable() {
            public void run() {
                jsCb.publish(name, content);
            }
        });
    }

    @JavascriptInterface
    public void opentext(final String title, final String placeholder, final int max, final String content,
                         final String cbname) {
        ui(new Runnable() {
            public void run() {
                jsCb.opentext(title, placeholder, max, content, cbname);
            }
        });
    }

    /**
     * Called synchronously, without ui, because a queued Runnable cannot hand a value back to the
     * page.
     */
    @JavascriptInterface
    public String getextra() {
        return jsCb.getextra();
    }
}
