/*
 * Shows a remote image in an ImageView by issuing a new Volley request on every setImagUrl call.
 * It asks for a square variant sized from 150 dp, with no layout wait, no tag and no stored url.
 * Every reply is applied as it arrives, so when calls overlap the last reply to arrive wins. A
 * default bitmap is shown while loading and after failure.
 */
package com.bridelin.parent.view.ImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.utils.BitmapHelper;
import com.bridelin.parent.utils.DensityUtil;

public class HttpNoReUseImageView extends ImageView {


    public HttpNoReUseImageView(Context context) {
        this(context,null);
    }

    public HttpNoReUseImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HttpNoReUseImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);  //设置模式
    }

    public void setImagUrl(String url) {
        // The size does not depend on the view; if dip2px turns 150 into 300 on a screen, the url
        // becomes url + "@300w_300h_90Q.jpg".
        String urlWithPostFix = url + "@" + DensityUtil.dip2px(getContext(), 150) + "w_"+ DensityUtil.dip2px(getContext(), 150) + "h_90Q.jpg";
        //加载等待的图片
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        // If the view is not laid out yet, both limits are 0, and Volley then decodes the bitmap
        // at full size.
        ImageRequest thumbRequest = new ImageRequest(urlWithPostFix, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // No check ties this reply to the latest call.
                setImageBitmap(bitmap);
            }
        },getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //加载失败后的图片
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });
        // Cached by Volley under the suffixed url.
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

}
