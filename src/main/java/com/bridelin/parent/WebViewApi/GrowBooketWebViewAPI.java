/*
 * Forwards four page script calls to one host listener. poststr passes an id and a url, while
 * loading, unloading and alertnews each pass a message used to show a loading indicator, dismiss
 * it, or show an alert. Every call does nothing while no listener is set.
 */
package com.bridelin.parent.WebViewApi;

import android.webkit.JavascriptInterface;

import java.io.Serializable;

public class GrowBooketWebViewAPI implements Serializable{
    private OnWebViewIntereactListerner mOnWebViewIntereactListerner;
    @JavascriptInterface
    public void poststr(String id, String url){
        if(mOnWebViewIntereactListerner!=null){
            mOnWebViewIntereactListerner.onPostStr(id,url);
        }
    }
    @JavascriptInterface
    public void unloading(String msg){
        if(mOnWebViewIntereactListerner!=null){
            mOnWebViewIntereactListerner.onDimissLoading(msg);
        }
    }
    @JavascriptInterface
    public void loading(String msg){
        if(mOnWebViewIntereactListerner!=null){
            mOnWebViewIntereactListerner.onShowLoading(msg);
        }
    }
    @JavascriptInterface
    public void alertnews(String msg){
        if(mOnWebViewIntereactListerner!=null){
            mOnWebViewIntereactListerner.onShowAlertnews(msg);
        }
    }

    public void setOnWebViewIntereactListerner(OnWebViewIntereactListerner mOnWebViewIntereactListerner) {
        this.mOnWebViewIntereactListerner = mOnWebViewIntereactListerner;
    }

    /**
     * poststr hands its id on as msg1 and its url as msg2.
     */
    public interface OnWebViewIntereactListerner {
        public void onPostStr(String msg1, String msg2);

        public void onDimissLoading(String msg);
        public void onShowLoading(String msg);
        public void onShowAlertnews(String msg);
    }
}
