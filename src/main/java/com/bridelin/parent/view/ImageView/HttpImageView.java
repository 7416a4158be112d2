/*
 * Loads a remote image into an ImageView via the shared Volley queue and asks for a resized
 * variant whose suffix depends on a load mode. The crop mode sends both width and height, the
 * other two modes send a single dimension, and any other mode sends the bare url. setPath stores
 * the url as field and tag, and either loads now or, while width is 0, leaves the load to
 * onSizeChanged. A default bitmap is shown during loading and after failure. A reply is applied
 * only when the tag is null or still equals the requested url.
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

public class HttpImageView extends ImageView {

    private String url="";
    /**
     * True once setPath has started a load with a known size; onSizeChanged loads only while it is
     * false and the url is non-empty.
     */
    private boolean imgLoaded=false;
    //默认模式为剪切模式
    private int loadImageMode=CROP_MODE;
    /**
     * Mode values read by loadImg: CROP_MODE puts width and height into the url, SCALE_WITH_WIDTH
     * only width, SCALE_WITH_HEIGHT only height.
     */
    public static final int CROP_MODE=1;
    public static final int SCALE_WITH_WIDTH=2;
    public static final int SCALE_WITH_HEIGHT=3;
    public HttpImageView(Context context) {
        this(context,null);
    }

    public HttpImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HttpImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);  //设置模式
    }

    /**
     * Keeps whatever mode was set earlier, CROP_MODE by default.
     */
    public void setPath(String url) {
        this.url = url;
        setTag(url);
        if (getWidth() == 0) {
            imgLoaded = false;
        } else {
            imgLoaded = true;
            loadImg(getWidth(), getHeight());
        }
    }

    /**
     * The mode is stored before loading so this load and later ones, including those from the
     * one-argument setPath, use it.
     */
    public void setPath(String url,int mode) {
        this.url = url;
        loadImageMode=mode;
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
        final String requestUrl=url;
        // Starts as the bare url, so a mode matching none of the three constants requests the
        // original image with no size suffix.
        String urlWithPostFix=url;
        if(loadImageMode==CROP_MODE) {
            // For example, w 200 and h 150 give url + "@200w_150h_90Q.jpg".
            urlWithPostFix = url + "@" + w + "w_" + h + "h_90Q.jpg";
        }else if(loadImageMode==SCALE_WITH_WIDTH){
            // For example, w 200 gives url + "@200w_90Q.png"; the height mode likewise gives url +
            // "@150h_90Q.png".
            urlWithPostFix = url + "@" + w + "w_90Q.png";
        }else  if(loadImageMode==SCALE_WITH_HEIGHT){
            urlWithPostFix = url + "@" + h + "h_90Q.png";
        }

        //加载等待的图片
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
        ImageRequest thumbRequest = new ImageRequest(urlWithPostFix, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                    // A null tag accepts every reply; otherwise only the reply for the current url
                    // is shown.
                    if (getTag()==null  || getTag().equals(requestUrl))
                        setImageBitmap(bitmap);
            }
        },getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                //加载失败后的图片
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });
        // Enables Volley's cache for this exact suffixed url.
        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }

    private void convetBitmapToDrawable(Bitmap bitmap){
        BitmapDrawable bitmapDrawable =new BitmapDrawable(getContext().getResources(),bitmap);
        setBackground( bitmapDrawable);
    }
}
