/*
 * Loads a remote photo into an ImageView through the shared Volley queue, asking for a
 * size-specific variant by adding the view width to the url. setPath stores the url as both field
 * and tag. It starts the request immediately when the view already has a width; otherwise it waits
 * until onSizeChanged supplies the size. A default bitmap covers the view during loading and after
 * errors. Replies are shown when the tag is still the requested url or when no tag is set.
 */
package com.bridelin.parent.view.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.utils.BitmapHelper;

public class HttpGrowPhotoImageView extends ImageView {

    private String url="";
    /**
     * Only setPath sets this to true; while it is false, onSizeChanged issues the request once a
     * non-empty url exists.
     */
    private boolean imgLoaded=false;


    public HttpGrowPhotoImageView(Context context) {
        this(context,null);
    }

    public HttpGrowPhotoImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }



    public HttpGrowPhotoImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);  //设置模式
    }

    public void setPath(String url) {
        this.url = url;
        // Storing the url as the tag lets late replies for a replaced url be ignored.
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
        // Only the width goes into the suffix; for example, url "p.jpg" and w 480 give
        // "p.jpg|480w_90Q.jpg".
        String urlWithPostFix=url+"|"+w+"w_90Q.jpg";
        // Frozen copy of the url at request time, used by the listener's tag check.
        final String requestUrl = url;
        //加载等待的图片
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        // The current width and height bound the decoded size, and RGB_565 decoding drops alpha.
        ImageRequest thumbRequest = new ImageRequest(urlWithPostFix, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                    // Accepts the bitmap when no tag is set or the tag still matches the requested url.
                    if (getTag()==null ||getTag().equals(requestUrl)) {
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
        // Caching on means a repeat of the same suffixed url can be served without a new network
        // fetch.
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

    private void convetBitmapToDrawable(Bitmap bitmap){
        BitmapDrawable bitmapDrawable =new BitmapDrawable(getContext().getResources(),bitmap);
        setBackground( bitmapDrawable);
    }
}
