/*
 * Shows one booklet photo with rounded corners and lets the user crop or rotate it with a tap.
 * setPath stores the address as the view tag and either loads at once or leaves the load to
 * onSizeChanged when the view has no width yet. A tap opens an edit-mode dialog, posts the image
 * to the server for picture info, then starts the cut or rotate activity. While attached, the view
 * listens on EventBus and swaps in the cropped image when an event names its current src.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.apkfuns.logutils.LogUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.okhttp.Request;
import com.bridelin.parent.activity.GrowBooklet.ImageCutActivity;
import com.bridelin.parent.activity.GrowBooklet.ImageRoateActivity;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.PhotoChangedEvent;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.BitmapHelper;
import com.bridelin.parent.utils.ImageData;
import com.bridelin.parent.view.dialog.growBooklet.BookletSeletctPhotoEditModeDialog;
import com.bridelin.parent.view.growBooket.parentPageView.GrowBooketPageView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowBooketPhotoView extends RoundedImageView {

    public static final int SCALE_WITH_WIDTH = 2;
    public static final int SCALE_WITH_HEIGHT = 3;

    public static final int CROP_MODE = 1;


    /**
     * Address from the last setPath call; loadImg builds its request from this, and the same
     * string is the tag that marks which response is current.
     */
    private String url = "";
    /**
     * Set to true only when setPath loaded directly; false means the load still waits for a size.
     */
    private boolean imgLoaded = false;
    private int loadImageMode = 1;

    /**
     * Layout entry for this photo, with size, corner radii, subject id and src. It is null for
     * XML-built views, so those never register on the event bus.
     */
    private PageViewMode.SubviewsBean mSubviewsBean;

    public GrowBooketPhotoView(Context context, PageViewMode.SubviewsBean subviewsBean) {
        super(context);
        mSubviewsBean = subviewsBean;
        if (!TextUtils.isEmpty(subviewsBean.src)) {
            // Generally runs before layout, so the width is 0 here and the download is deferred to
            // onSizeChanged.
            setPath(Config.img_url + subviewsBean.src, SCALE_WITH_WIDTH);
        }

        // The four radii are multiplied by the page unit and passed in the order left-top,
        // right-top, right-bottom, left-bottom.
        setCornerRadius(subviewsBean.lt_radius * GrowBooketPageView.ONE_UINI_DIMENTION, subviewsBean.rt_radius * GrowBooketPageView.ONE_UINI_DIMENTION, subviewsBean.rb_radius * GrowBooketPageView.ONE_UINI_DIMENTION, subviewsBean.lb_radius * GrowBooketPageView.ONE_UINI_DIMENTION);

        mutateBackground(true);


        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads src on each click, so an image replaced through onEventMainThread is the
                // one edited next.
                showEidtPhotoDialog(subviewsBean.src);
            }
        });

    }

    // Receives events while attached; onDetachedFromWindow unregisters it.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mSubviewsBean != null) {
            EventBus.getDefault().register(GrowBooketPhotoView.this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(GrowBooketPhotoView.this);
        super.onDetachedFromWindow();
    }

    public void onEventMainThread(PhotoChangedEvent photoChangedEvent) {
        // Only non-orientation events whose old address equals the current src reload this view;
        // all others fall through unchanged.
        if(!photoChangedEvent.photoOrientionChanged)
        if(photoChangedEvent.beforeCropUrl.equals(mSubviewsBean.src)) {
            setPath(Config.img_url + photoChangedEvent.afterCropUrl, SCALE_WITH_WIDTH);
            // Keeping src in step with the new address lets the next tap and the next event match
            // the cropped image.
            mSubviewsBean.src = photoChangedEvent.afterCropUrl;
        }
    }

    private void showEidtPhotoDialog(final String cover_img) {

        BookletSeletctPhotoEditModeDialog bookletSeletctPhotoEditModeDialog = new BookletSeletctPhotoEditModeDialog(getContext());
        // Hides choose-photo in the dialog; only the rotate (type 1) and cut (type 0) callbacks do
        // work.
        bookletSeletctPhotoEditModeDialog.showSelectPhoto = false;
        bookletSeletctPhotoEditModeDialog.show(new BookletSeletctPhotoEditModeDialog.OnConfirmListener() {
            @Override
            public void onSelectChoose() {
            }

            @Override
            public void onSelectRoate() {
                toCutOrRoateImage(cover_img, 1);
            }

            @Override
            public void onSelectCut() {
                toCutOrRoateImage(cover_img, 0);
            }
        });
    }

    private void  toCutOrRoateImage( final String cover_img, final int type) {
        LogUtils.i("cover_img" + URLDecoder.decode(cover_img));
        String url = Config.getJavaBaseHost() + "book/getpicinfo";
        Map<String, Object> map = new HashMap<>();
        // The image address goes to the server under the key "object"; the response must hold
        // data.rs for an editor to open.
        map.put("object", cover_img);

        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogUtils.i("response" + URLDecoder.decode(response));
                String rs = null;

                try {
                    rs = new JSONObject(response).getJSONObject("data").getString("rs");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A null rs means the JSON had no usable data.rs, and nothing is opened.
                if (rs == null) return;
                ImageData imageData = new ImageData();
                imageData.height = mSubviewsBean.height;
                imageData.width = mSubviewsBean.width;
                imageData.subject_id = mSubviewsBean.subject_id;
                LogUtils.i("subject_id:"+mSubviewsBean.subject_id);
                imageData.url = cover_img;
                imageData.is_cover = 0;
                // Builds the suffix handed to the editor, so rs "180" becomes "@1o_180r".
                imageData.rs = "@1o_" + rs + "r";
                Intent intent;
                // type 0 opens the cropper, anything else the rotator
                if(type==0){
                    intent = new Intent(getContext(), ImageCutActivity.class);
                }else{
                    intent = new Intent(getContext(), ImageRoateActivity.class);
                }
                intent.putExtra("imageData",imageData);
                getContext().startActivity(intent);
            }

        }, map);
    }


    private void  toRoateCover( final String cover_img) {
        ImageData imageData = new ImageData();
        imageData.height = mSubviewsBean.height;
        imageData.width = mSubviewsBean.width;
        imageData.url = cover_img;
        imageData.is_cover = 0;
        Intent intent = new Intent(getContext(), ImageRoateActivity.class);
        intent.putExtra("imageData",imageData);
        getContext().startActivity(intent);
    }

    public GrowBooketPhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GrowBooketPhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Center-crop applies only to XML-inflated views; the data constructor goes straight to
        // super(context).
        setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    public void setPath(String url, int mode) {
        this.url = url;
        loadImageMode = mode;

        // Tagging with the address lets loadImg's callback tell whether its response is still the
        // one wanted.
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
        // Starts the deferred load once a size is known; because this line leaves imgLoaded false,
        // any further size change loads again.
        if (!imgLoaded && !TextUtils.isEmpty(url)) {
            loadImg(w, h);
        }
    }

    private void loadImg(int w, int h) {

        // Adds a size suffix to the address, so base Y at 240 by 160 requests
        // "Y|240w_160h_1e_1c_90Q.jpg".
        String weserve = url + "|" + w + "w_" + h + "h_1e_1c_90Q.jpg";
        final String requestUrl = url;

        // The placeholder covers the view until the new bitmap arrives.
        setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));

        ImageRequest thumbRequest = new ImageRequest(weserve, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // A response for an address no longer in the tag is discarded, so an earlier slow
                // request cannot replace the newer image.
                if (requestUrl.equals(getTag())) {
                    setImageBitmap(response);
                }
            }
        }, getWidth(), getHeight(), Bitmap.Config.RGB_565, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any error shows the placeholder, whichever address the request was for.
                setImageBitmap(BitmapHelper.getDefaultBitmap(getContext()));
            }
        });

        thumbRequest.setShouldCache(true);
        HttpImageHelper.getRequestQueue().add(thumbRequest);
    }


}
