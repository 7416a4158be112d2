/*
 * Shows a booklet image with no tap handling. setPath records the address, and the download starts
 * either right away or from onSizeChanged once the view has a size. The load mode picks which size
 * suffix is added to the address.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.makeramen.roundedimageview.RoundedImageView;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.BitmapHelper;

public class GrowBooketImageView extends RoundedImageView {

    public static final int SCALE_WITH_WIDTH = 2;
    public static final int SCALE_WITH_HEIGHT = 3;

    public static final int CROP_MODE = 1;


    private String url = "";
    private boolean imgLoaded = false;
    /**
     * Selects the size suffix in loadImg: CROP_MODE (1) is the default, while the data constructor
     * always passes SCALE_WITH_WIDTH.
     */
    private int loadImageMode = 1;

    private PageViewMode.SubviewsBean mSubviewsBean;

    public GrowBooketImageView(Context context, PageViewMode.SubviewsBean subviewsBean) {
        super(context);
        mSubviewsBean = subviewsBean;
        if (!TextUtils.isEmpty(subviewsBean.src)) {
            // Usually runs before layout, when the width is 0, so the download actually starts in
            // onSizeChanged.
            setPath(Config.img_url + subviewsBean.src, SCALE_WITH_WIDTH);
        }


    }



    public GrowBooketImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowBooketImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPath(String url, int mode) {
        this.url = url;
        loadImageMode = mode;

        // The tag holds the newest address, so the success callback can ignore responses for an
        // older one.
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
        if (!imgLoaded && !TextUtils.isEmpty(url)) {
            // Only loads while imgLoaded is false, which happens when setPath ran before the view
            // had a width.
            loadImg(w, h);
        }
    }

    private void loadImg(int w, int h) {

        String baby_src = url;
        final String requestUrl = url;

        // For a 300 by 200 view: crop mode appends "@300w_200h_90Q.png", width mode
        // "@300w_90Q.png", height mode "@200h_90Q.png", and any other mode requests the bare
        // address.
        if (loadImageMode == CROP_MODE) {
            baby_src += "@" + w + "w_" + h + "h_90Q.png";
        } else if (loadImageMode == SCALE_WITH_WIDTH) {
            baby_src += "@" + w + "w_90Q.png";
        } else if (loadImageMode == SCALE_WITH_HEIGHT) {
            baby_src += "@" + h + "h_90Q.png";
        }

        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));

        ImageRequest thumbRequest = new ImageRequest(baby_src, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // Keeps the bitmap only if the tag still equals the address this request was built
                // for.
                if (getTag().equals(requestUrl)) {
                    setImageBitmap(response);
                }
            }
        }, getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });

        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }


}
