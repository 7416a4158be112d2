/*
 * Lets the user pick a crop region of a booklet photo and asks the server to crop it. onCreate
 * reads an ImageData from the intent, places a ClipImageView with scaling off into the content
 * frame, and downloads a 900-pixel-wide version of the image into it. Confirm takes the clip
 * position from the view and posts it with the image's identifiers to book/editpic. On success the
 * returned address is broadcast in a PhotoChangedEvent and the screen closes. The async callbacks
 * check activityDestroyed before touching the dialog.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.PhotoChangedEvent;
import com.bridelin.parent.utils.ImageData;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ImageView.ClipImageView;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageCutActivity extends BaseCompactActivity {

    private ClipImageView mClipImageView;
    private ImageData imageData;
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_quit)
    TextView tv_quit;
    /**
     * Set from the download result; null until the image request succeeds.
     */
    private Bitmap bitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageData = (ImageData) getIntent().getSerializableExtra("imageData");
        setContentView(R.layout.activity_image_cut);
        ButterKnife.bind(this);
        mClipImageView = new ClipImageView(this, imageData);
        mClipImageView.enableScale = false;
        mClipImageView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        fl_content.addView(mClipImageView);
        // The download starts only after the clip view is in place, so its success callback has a
        // view to put the bitmap on.
        initBitMap(imageData);


        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caculateSize();
            }
        });
        tv_quit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        changeTitleBarColor(Color.parseColor("#000000"));
    }

    private String getSrcOrigin(String src0) {
        LogUtils.i("getSrcOrigin" + URLDecoder.decode(src0));
        String src = "";
        if (TextUtils.isEmpty(src0)) {
            return src;
        }
        src = src0;
        int index = src0.indexOf("%40");

        // cut off the encoded "@" suffix and request a 900px wide version instead
        if (index != -1) {
            int src_index = src0.indexOf("%40");
            src = src0.substring(0, src_index);
            String rs = imageData.rs;
            if (rs.indexOf("@") > -1) {
                rs = rs.replace("@", "");
            }
            src = src + "@" + 900 + "w" + "_" + rs;

        }

        return src;
    }

    /**
     * An empty origin returns without showing the dialog or making a request. Otherwise Volley
     * fetches Config.img_url plus the origin, decoding as RGB_565 and scaling down to fit 400 by
     * 400 pixels. Success stores the bitmap and shows it, and failure only hides the dialog.
     */
    private void initBitMap(ImageData imageData0) {

        String origin = getSrcOrigin(imageData0.url);
        if (TextUtils.isEmpty(origin)) {
            return;
        } else {
            roateDialog.showDialog();
            ImageRequest imageRequest = new ImageRequest(Config.img_url + origin,
                    new Response.Listener<Bitmap>() {
                        @Override
                        public void onResponse(Bitmap response) {
                            if (activityDestroyed) {
                                return;
                            }
                            roateDialog.dimissDialog();
                            bitmap = response;
                            Log.i("ImageRequestSuccess", "ImageRequest");
                            if (mClipImageView != null)
                                mClipImageView.setImageBitmap(response);
                        }
                    }, 400, 400, Bitmap.Config.RGB_565, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("ImageRequestError", "ImageRequest");
                    if (activityDestroyed) {
                        return;
                    }
                    roateDialog.dimissDialog();
                }
            });
            HttpImageHelper.getRequestQueue().add(imageRequest);
        }
    }

    private void caculateSize() {

        mClipImageView.getClipBorder();

        mClipImageView.getScale();

        mClipImageView.getClipMatrixValues();

        // clip() yields the crop position as an int array whose first two entries are sent as x
        // and y. A null result stops here with an error toast and no dialog.
        int[] position = mClipImageView.clip();
        if (position == null) {
            ToastUtils.showShortToast(this, "获取尺寸错误");
            return;
        }
        roateDialog.showDialog();
        Log.i("getbitmap", position + "  ");
        Map<String, Object> params = new HashMap<>();
        params.put("x", position[0]);
        params.put("y", position[1]);
        // Besides the position, the server gets the original url as object, the subject id, and
        // is_cover, width and height converted to strings.
        params.put("object", imageData.url);
        params.put("subject_id", imageData.subject_id);
        params.put("is_cover", imageData.is_cover + "");
        params.put("width", imageData.width + "");
        params.put("height", imageData.height + "");
        // The JSON built here is only logged; the request itself sends the map.
        Gson gson = new Gson();
        String str = gson.toJson(params);
        LogUtils.i("imageData" + URLDecoder.decode(str));

        OkHttpClientManager.ResultCallback<String> callback = new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                if (activityDestroyed) {
                    return;
                }
                roateDialog.dimissDialog();
                ToastUtils.showShortToast(ImageCutActivity.this, "裁剪图片失败");

            }

            @Override
            public void onResponse(String response) {
                String src = null;

                try {
                    JSONObject jsonObject = new JSONObject(response);
                    src = jsonObject.getString("data");
                    LogUtils.i("responce:" + URLDecoder.decode(src));
                    // The event carries the new address from "data", the old url and false. It is
                    // posted before the destroyed check, so subscribers hear of the crop even if
                    // the screen has already gone.
                    EventBus.getDefault().post(new PhotoChangedEvent(src,imageData.url,false));
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (activityDestroyed) {
                        return;
                    }
                    roateDialog.dimissDialog();
                    ToastUtils.showShortToast(ImageCutActivity.this, "裁剪图片失败");
                    return;
                }
                if (activityDestroyed) {
                    return;
                }
                roateDialog.dimissDialog();
                finish();
            }
        };

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/editpic", callback, params);
    }

}
