/*
 * Lets page script open the image-cut screen and show or hide the soft keyboard for a web view.
 */
package com.bridelin.parent.WebViewApi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.bridelin.parent.activity.GrowBooklet.ImageCutActivity;
import com.bridelin.parent.utils.KeyBoardShowOrHideUtils;

public class MessageWebViewAPI {
    private final Activity mContex;
    private WebView webView;

    public MessageWebViewAPI(WebView webView,Activity activity) {
        this.webView = webView;
        this.mContex = activity;
    }

    public MessageWebViewAPI(Activity activity) {
        this.mContex = activity;
    }

    @JavascriptInterface
    public void openWebView(String editImage) {
        Intent intent = new Intent(mContex, ImageCutActivity.class);
        Log.i("editImage", editImage);
        intent.putExtra("editImage", editImage);
        // Request code 1 lets the activity's onActivityResult pick out this result;
        // BookletWebViewAPI uses the same code.
        mContex.startActivityForResult(intent, 1);
    }
    /**
     * Both keyboard calls pass the web view from the two-argument constructor together with the
     * activity.
     */
    @JavascriptInterface
    public void showKeyBoard(){
        KeyBoardShowOrHideUtils.showKeyBoard(webView,mContex);

    }
    @JavascriptInterface
    public void hideKeyBoard(){
        KeyBoardShowOrHideUtils.hideInputMethod(webView,mContex);

    }



}
