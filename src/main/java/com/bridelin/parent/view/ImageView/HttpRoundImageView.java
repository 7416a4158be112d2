/*
 * Loads a remote image into a RoundImageView through the shared Volley queue and requests a
 * variant sized to the view. setImagUrl skips the fetch when the url is unchanged and the last
 * load succeeded. Otherwise it stores the url as field and tag, and either loads now or defers to
 * onSizeChanged while width is 0. Success is recorded only for replies matching the current tag.
 * traggerGetImage forces a reload at the current size.
 */
package com.bridelin.parent.view.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.utils.BitmapHelper;

public class HttpRoundImageView extends RoundImageView {

    /**
     * Current url; starts empty, and onSizeChanged skips loading while it is empty.
     */
    public String url = "";
    /**
     * True once setImagUrl has started a load itself; while false, onSizeChanged loads when the
     * size is known.
     */
    private boolean loadImgCalled = false;
    //保证避免调用2次非必要的请求
    private boolean imgLoadSuccess = false;

    public HttpRoundImageView(Context context) {
        this(context, null);
    }

    public HttpRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HttpRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }


    public void setImagUrl(String url) {
        // url must be non-null because equals is called on it; a different url, or the same url
        // after a failed or pending load, goes through.
        if (!url.equals(this.url) || !imgLoadSuccess) {  //如果图片没有改变，且加载成功则不进行重新拉取
            this.url = url;
            setTag(url);
            if (getWidth() == 0) {
                loadImgCalled = false;
            } else {
                loadImgCalled = true;
                loadImg(getWidth(), getHeight());
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!loadImgCalled && !TextUtils.isEmpty(url))
            loadImg(w, h);
    }


    private void loadImg(int w, int h) {
        final String requestUrl = url;
        // For example, w 120 and h 120 give url + "@120w_120h_90Q.jpg".
        String urlWithPostFix = url + "@" + w + "w_" + h + "h_90Q.jpg";
        // Reset before the request, so calling setImagUrl again with the same url while this load
        // is pending or after it fails starts a new fetch.
        imgLoadSuccess = false;
        //加载等待的图片
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        ImageRequest thumbRequest = new ImageRequest(urlWithPostFix, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if (getTag().equals(requestUrl)) {
                    setImageBitmap(bitmap);
                    // Set only when the reply is for the current tag, so a stale reply cannot mark
                    // a newer url as loaded.
                    imgLoadSuccess = true;
                }
            }
        }, getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //加载失败后的图片
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
                // A failure leaves the flag false, so the next setImagUrl with this url fetches
                // again.
                imgLoadSuccess = false;
            }
        });
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

    /**
     * Ignores both flags and reloads at the current size; if the view has no width yet, the suffix
     * carries 0w_0h.
     */
    public void traggerGetImage() {
        loadImg(getWidth(), getHeight());
    }

}
