package com.bridelin.parent.activity.web;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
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
        if (!appPagesOnly || WebSpecialActivity.isAppPage(url) || url.startsWith(Config.HTML_HOST)) {
            return false;
        }
        try {
            view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    // 证书校验失败时拒绝加载
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        handler.cancel();
    }
}
