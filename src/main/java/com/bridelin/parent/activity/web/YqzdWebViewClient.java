/*
 * Decides where links in the WebView open. With appPagesOnly off, every address stays in the view.
 * With it on, pages on the app's server, or addresses starting with Config.HTML_HOST, stay in the
 * view, and all others go to a system ACTION_VIEW intent.
 */
package com.bridelin.parent.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bridelin.parent.config.Config;

public class YqzdWebViewClient extends WebViewClient {
    // appPagesOnly（带 JS 桥的页面都要）时只在本页内打开应用自己的页面，其他地址交给系统浏览器
    private final boolean appPagesOnly;

    public YqzdWebViewClient(boolean appPagesOnly) {
        this.appPagesOnly = appPagesOnly;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the address itself; returning true means it was
        // handled here, even if no app could open it and the exception was only logged.
        if (!appPagesOnly || isAppPage(url) || url.startsWith(Config.HTML_HOST)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /** 地址与 Config 的服务器（obviro.server 设置）同一协议、主机和端口 */
    static boolean isAppPage(String url) {
        // A page matches only if both its scheme and its host:port equal those of
        // Config.getBaseHost(); the path is ignored.
        Uri page = Uri.parse(url);
        Uri app = Uri.parse(Config.getBaseHost());
        return TextUtils.equals(page.getScheme(), app.getScheme()) && TextUtils.equals(page.getAuthority(), app.getAuthority());
    }

    // 证书校验失败时拒绝加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        handler.cancel();
    }
}
