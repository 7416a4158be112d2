/*
 * Loads a remote image scaled to the view's own size. The request is sent either at once, if the
 * view already has a width, or on the first size change. The requested URL is the path plus a size
 * suffix. Each reply is applied only if the view's tag still equals the path it was requested for,
 * so a slow reply for an older path cannot overwrite a newer one. A default bitmap is shown while
 * loading and on error.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.apkfuns.logutils.LogUtils;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.utils.BitmapHelper;

import java.net.URLDecoder;

public class GrowBooketCoverImageView extends ImageView {
    private String url = "";
    /**
     * Set to true only in setPath when a width is known. onSizeChanged never sets it, so each
     * later size change reloads as long as a url is set.
     */
    private boolean imgLoaded = false;

    public GrowBooketCoverImageView(Context context) {
        this(context, null, 0);
    }

    public GrowBooketCoverImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowBooketCoverImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);

    }

    public void setPath(String path) {
        url = path;
        LogUtils.i("responce:" + URLDecoder.decode(path));

        // The tag marks which path is current, and the response listener checks it.
        setTag(path);
        // With no width yet, the load waits for onSizeChanged.
        if (getWidth() == 0) {
            imgLoaded = false;
        } else {
            imgLoaded = true;
            loadImg(getWidth(), getHeight());
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (!imgLoaded && !TextUtils.isEmpty(url)) {
            loadImg(w, h);
        }
    }

    private void loadImg(int w, int h) {
        // For url "a/b.png" at 300 by 200 this builds "a/b.png|300w_200h_1e_1c_90Q.jpg".
        String newUrl = url + "|" + w + "w_" + h + "h_1e_1c_90Q.jpg";
        final String requestPath = url;
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        ImageRequest thumbRequest = new ImageRequest(newUrl, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                if (requestPath.equals(getTag())) {
                    setImageBitmap(response);
                }

            }
        }, this.getWidth(), this.getHeight(),
                Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

    /**
     * 将bitmap转换成drawable并设为背景
     */
    private void convetBitmapToDrawable(Bitmap response) {
        BitmapDrawable bitmapDrawable = new BitmapDrawable(getContext().getResources(), response);
        setBackground(bitmapDrawable);
    }

}
