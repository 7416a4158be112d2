/*
 * Shows a remote image in an ImageView, fetched through the shared Volley queue from
 * HttpImageHelper with the view width added to the url as a width parameter. setPath records the
 * url and also stores it as the view tag. If the view has not been measured yet (width 0), the
 * fetch waits for onSizeChanged; otherwise it starts at once. A default bitmap from BitmapHelper
 * is shown while loading and after a failure. A reply is applied only if the tag still equals the
 * url it was requested for.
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

public class CodeHttpImageView extends ImageView {

    private String url="";
    /**
     * Set to true only when setPath starts a load itself; onSizeChanged requests an image only
     * while this is false and a url is present.
     */
    private boolean imgLoaded=false;
    //默认模式为剪切模式
    private int loadImageMode=CROP_MODE;
    public static final int CROP_MODE=1;
    public static final int SCALE_WITH_WIDTH=2;
    public static final int SCALE_WITH_HEIGHT=3;
    public CodeHttpImageView(Context context) {
        this(context,null);
    }

    public CodeHttpImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CodeHttpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);  //设置模式
    }

    public void setPath(String url) {
        this.url = url;
        // The tag is the current url, which the response listener compares against to drop replies
        // for a url the view no longer shows.
        setTag(url);
        if (getWidth() == 0) {
            imgLoaded = false;
        } else {
            imgLoaded = true;
            loadImg(getWidth(), getHeight());
        }
    }



    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!imgLoaded && !TextUtils.isEmpty(url))
            loadImg(w, h);
    }


    private void loadImg(int w,int h) {
        // For example, url "a?id=7" and w 300 give "a?id=7&width=300".
        String urlWithPostFix=url+"&width="+w;
        //加载等待的图片
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        // Captured at request time so the listener compares the tag with the url this request was
        // made for, not with a later value of the field.
        final String requestUrl = url;
        // Volley scales the decoded bitmap to at most the view's current width and height and
        // decodes it as RGB_565, which uses two bytes per pixel.
        ImageRequest thumbRequest = new ImageRequest(urlWithPostFix, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                if(getTag().equals(requestUrl)) {
                    setImageBitmap(bitmap);
                }
            }
        },getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //加载失败后的图片
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });
        // With caching on, a later request for the identical suffixed url can be answered from
        // Volley's cache.
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }
}
