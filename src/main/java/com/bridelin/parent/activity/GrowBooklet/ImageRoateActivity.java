/*
 * Shows a booklet photo, lets the user turn it in 90-degree steps on screen, and on confirm sends
 * the combined rotation to the server. onCreate reads the ImageData extra, adds an image view to
 * the content frame and starts a Volley request for a scaled bitmap. The rotate button does
 * nothing until that bitmap has arrived. On confirm, the degrees the user added become quarter
 * turns and are added to the rotation already recorded in the image's rs value before posting. A
 * parsed reply posts a PhotoChangedEvent on EventBus and closes the screen.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.apkfuns.logutils.LogUtils;
import com.rey.material.widget.ImageView;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.baseActivity.BaseCompactActivity;
import com.bridelin.parent.activity.web.HttpImageHelper;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.PhotoChangedEvent;
import com.bridelin.parent.utils.ImageData;
import com.bridelin.parent.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ImageRoateActivity extends BaseCompactActivity {
    @Bind(R.id.fl_content)
    FrameLayout fl_content;
    @Bind(R.id.tv_confirm)
    TextView tv_confirm;
    @Bind(R.id.tv_roate)
    TextView tv_roate;
    @Bind(R.id.tv_quit)
    TextView tv_quit;
    /**
     * Degrees the user has added, growing by 90 per tap and never reset, so it can pass 360;
     * confirm reduces it to quarter turns modulo 4.
     */
    private int totleAngle = 0;
    /**
     * Rotation already recorded for the image, as a quarter-turn code from 0 to 3 taken from
     * imageData.rs.
     */
    private int beforeRoateAngle = R_0;
    /**
     * Quarter-turn codes, used both for the recorded rotation and for the r value sent to the
     * server.
     */
    private static int R_90 = 1;
    private static int R_180 = 2;
    private static int R_270 = 3;
    private static int R_0 = 0;
    private ImageView mClipImageView;
    private Bitmap bitmap;
    private ImageData imageData;
    private boolean roating = false;//旋转中的不能重复点击


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must put an ImageData under the key imageData; initBitMap and the confirm
        // path read its fields directly.
        imageData = (ImageData) getIntent().getSerializableExtra("imageData");
        setContentView(R.layout.activity_image_roate);
        // Must come after setContentView so the bound views exist.
        ButterKnife.bind(this);
        mClipImageView = new ImageView(this);
        mClipImageView.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        fl_content.addView(mClipImageView);
        initBitMap(imageData);
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                caculateSize();
            }
        });
        tv_roate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap rotates the original bitmap by the running total rather than rotating
                // the last result, so repeated taps do not compound scaling loss.
                if (!roating && bitmap != null) {
                    totleAngle += 90;
                    roateImage(totleAngle);
                }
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

    private void initBitMap(ImageData imageData) {
        beforeRoateAngle = getRoateAngle(imageData);
        roateDialog.showDialog();
        // The size suffix is appended to the stored URL, and the result is decoded to fit within
        // 400 by 400 pixels in RGB_565.
        ImageRequest imageRequest = new ImageRequest(Config.img_url + imageData.url + "|900w_90Q.png", new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                // The reply can arrive after the screen is destroyed, so the dialog and view are
                // touched only while it is alive.
                if (!activityDestroyed) {
                    roateDialog.dimissDialog();
                    bitmap = response;
                    if (mClipImageView != null) {
                        mClipImageView.setImageBitmap(response);
                    }
                }
            }
        }, 400, 400, Bitmap.Config.RGB_565
                , new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                if (!activityDestroyed) {
                    // On failure bitmap stays null, so rotate taps are ignored while confirm still
                    // works.
                    roateDialog.dimissDialog();

                }
            }
        }
        );
        HttpImageHelper.getRequestQueue().add(imageRequest);
    }

    //解析图片的旋转参数，数据方式：0(无)1(右旋90)2(右旋180)3(右旋270）
    private int getRoateAngle(ImageData imageData) {
        LogUtils.i("getSrcOrigin" + URLDecoder.decode(imageData.url));
        int angle;
        // Substrings are tested in the order 90, 180, 270; for example "180" lacks "90" and maps
        // to R_180 (2), and any other text falls back to R_0.
        if (TextUtils.isEmpty(imageData.rs)) {
            angle = R_0;
        } else {
            String postFix = imageData.rs;
            if (postFix.contains("90")) {
                angle = R_90;
            } else if (postFix.contains("180")) {
                angle = R_180;
            } else if (postFix.contains("270")) {
                angle = R_270;
            } else {
                angle = R_0;
            }
        }
        return angle;
    }

    private void roateImage(int angle) {
        roating = true;
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        if (bitmap != null) {
            // Builds a new bitmap from the whole original turned by angle; at 90 or 270 degrees
            // the sides swap, so 400x300 becomes 300x400.
            Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            Log.i("createBitmap", dstbmp.getWidth() + " " + dstbmp.getHeight() + "   originalBitmap");
            mClipImageView.setImageBitmap(dstbmp);
            // The click handler only calls in when bitmap is set, so the flag is always cleared
            // here.
            roating = false;
        }
    }

    //对当前角度进行处理，形成最终的参数变量
    private void caculateSize() {
        // Quarter turns the user added, modulo 4: 450 degrees gives 5 % 4 = 1. A result of 0 means
        // no net change, so the screen closes without a request.
        int totRoate = (totleAngle / 90) % 4;
        if (totRoate == R_0) {
            finish();
        } else {
            // Adds the recorded rotation: a user total of 270 degrees (3) plus R_90 (1) gives 4 %
            // 4 = 0, which is sent as r.
            int r = ((totleAngle / 90) + beforeRoateAngle) % 4;
            // Not cancelable, so the user cannot dismiss it while the request is pending.
            roateDialog.setCancelable(false);
            roateDialog.showDialog();
            Map<String, Object> map = new HashMap<>();
            map.put("r", "" + r);
            map.put("object", imageData.url + "");
            map.put("subject_id", imageData.subject_id + "");
            map.put("is_cover", imageData.is_cover + "");
            map.put("width", imageData.width + "");
            map.put("height", imageData.height + "");
            // Sends the new rotation with the image's object, subject, cover flag and size to the
            // book/rotate endpoint.
            OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/rotate", new OkHttpClientManager.ResultCallback<String>() {
                @Override
                public void onError(Request request, Exception e) {
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                        ToastUtils.showShortToast(ImageRoateActivity.this, "裁剪失败");
                    }
                }

                @Override
                public void onResponse(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // getString throws JSONException when data is missing, so a reply without
                        // it counts as a failure; its value is not used.
                        jsonObject.getString("data");
                        // Posted before the destroyed check, so listeners learn of the change even
                        // if this screen has already gone.
                        EventBus.getDefault().post(new PhotoChangedEvent(imageData.url,imageData.url,true));
                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (!activityDestroyed) {
                            roateDialog.dimissDialog();
                            ToastUtils.showShortToast(ImageRoateActivity.this, "裁剪失败");
                        }
                        // Returning skips the finish below, leaving the screen open with its angle
                        // so confirm can be pressed again.
                        return;
                    }
                    // The dialog closes and the screen finishes once the response has parsed.
                    if (!activityDestroyed) {
                        roateDialog.dimissDialog();
                        finish();
                    }
                }
            },map);
        }
    }
}
