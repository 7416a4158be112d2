/*
 * Shows the growth booklet cover and lets the user replace, crop or rotate the cover photo. The
 * constructor fills a kept holder from pageViewMode and wires the change button to an edit dialog.
 * A new photo goes through the picker, then an upload, then the book/setcover request, whose reply
 * updates both the shown cover and pageViewMode.cover_img. Crop results arrive instead as
 * PhotoChangedEvent through EventBus while the view is attached.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.activity.GrowBooklet.ImageCutActivity;
import com.bridelin.parent.activity.GrowBooklet.ImageRoateActivity;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.EventBusMode.PhotoChangedEvent;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.utils.ImageData;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.dialog.growBooklet.BookletSeletctPhotoEditModeDialog;
import com.bridelin.parent.view.growBooket.subPageView.GrowBooketCoverImageView;
import com.bridelin.parent.view.myPhotoSelector.MultiImageSelector;

import de.greenrobot.event.EventBus;

import java.net.URLDecoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class GrowBooketCoverView extends BaseParentPageView {
    /**
     * Kept in a field because the upload reply and crop events update mIvCover after construction.
     */
    private ViewHolder viewHolder;

    public GrowBooketCoverView(Context mContext) {
        this(mContext,null);
    }

    /**
     * pageViewMode must be non-null here, because its fields are read without a check.
     */
    public GrowBooketCoverView(Context mContext, final PageViewMode pageViewMode) {
        super(mContext);

        this.pageViewMode=pageViewMode;

        View view=LayoutInflater.from(mContext).inflate(R.layout.booket_cover,this);
        // background_color must be a hex string without '#', e.g. "f5e6c8" becomes "#f5e6c8".
        // Color.parseColor throws on a malformed value.
        if (!TextUtils.isEmpty(pageViewMode.background_color)) {
            view.findViewById(R.id.iv_page_bg).setBackgroundColor(Color.parseColor(("#"+pageViewMode.background_color)));
        }

        viewHolder=new ViewHolder(view);
        viewHolder.init(pageViewMode);

        // cover_img is read when the click happens, not at construction. After a change, the
        // dialog therefore works on the current cover.
        viewHolder.mLlChangeCover.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showEidtPhotoDialog(pageViewMode.cover_img);
            }
        });

        addShadow();
    }

    // Receives events while attached; onDetachedFromWindow unregisters it.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // EventBus finds onEventMainThread by its name and delivers PhotoChangedEvent to it on the
        // main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here stops events from updating a cover that has left the window.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Adds a 50dp wide, full-height strip with the cover shadow drawable; with zero margins it
     * sits at the top-left edge. Layout params exist only after addView, so they are edited after
     * adding and then set back.
     */
    @Override
    protected void addShadow() {
        View shadowL = new View(getContext());
        shadowL.setBackgroundResource(R.mipmap.bg_page_cover_shadow);
        addView(shadowL);
        LayoutParams layoutParamsL = (FrameLayout.LayoutParams) shadowL.getLayoutParams();
        layoutParamsL.width = DensityUtil.dip2px(getContext(), 50);
        layoutParamsL.height = FrameLayout.LayoutParams.MATCH_PARENT;
        layoutParamsL.setMargins(0, 0, 0, 0);
        shadowL.setLayoutParams(layoutParamsL);
    }

    /**
     * Sets showRoatePhoto to false before showing the dialog. The three callbacks lead to
     * rotating, cropping or picking a new photo, and the first two receive the cover_img passed
     * in.
     */
    private void showEidtPhotoDialog(final String cover_img) {
        BookletSeletctPhotoEditModeDialog bookletSeletctPhotoEditModeDialog=new BookletSeletctPhotoEditModeDialog(context);
        bookletSeletctPhotoEditModeDialog.showRoatePhoto=false;
        bookletSeletctPhotoEditModeDialog.show(new BookletSeletctPhotoEditModeDialog.OnConfirmListener() {
            @Override
            public void onSelectRoate() {
                toRoateCover(cover_img);
            }

            @Override
            public void onSelectCut() {
                toCutCover(cover_img);
            }

            @Override
             public void onSelectChoose() {
                toChangeCover();
            }
        });
    }

    /**
     * Sends the cover to the crop screen with a fixed 1640 by 1180 size, the page's subject_id,
     * is_cover set to 1 and the rs string.
     */
    private void toCutCover(String cover_img){
        ImageData imageData = new ImageData();
        imageData.height=1180;
        imageData.width=1640;
        imageData.subject_id=pageViewMode.subject_id;
        imageData.url = cover_img;
        imageData.is_cover=1;
        imageData.rs="@1o_0r";
        Intent intent = new Intent(getContext(), ImageCutActivity.class);
        intent.putExtra("imageData", imageData);
        getContext().startActivity(intent);
    }

    /**
     * Replaces the base setup with the shadow background and zero padding, so children are not
     * inset.
     */
    @Override
    public void initPaddingAndAddBg() {
        setBackgroundResource(R.mipmap.bg_shadow);
        setPadding(0,0,0,0);

    }

    /**
     * Builds the same ImageData as toCutCover but opens the rotate screen.
     */
    private void toRoateCover(String cover_img){
        ImageData imageData = new ImageData();
        imageData.height=1180;
        imageData.width=1640;
        imageData.subject_id=pageViewMode.subject_id;
        imageData.url=cover_img;
        imageData.url = cover_img;
        imageData.is_cover=1;
        imageData.rs="@1o_0r";
        Intent intent = new Intent(getContext(), ImageRoateActivity.class);
        intent.putExtra("imageData", imageData);
        getContext().startActivity(intent);
    }

    /**
     * The cast requires this view's context to be an Activity. The listener uses only the first
     * returned path.
     */
    private void toChangeCover(){
        MultiImageSelector.create(getContext())
                .showCamera(true)
                .single()
                .count(1)
                .start((Activity)getContext(), new MultiImageSelector.OnSelectPhotoSuccessListener() {
                    @Override
                    public void OnSelectPhotoSuccess(List<String> photoPaths) {
                        LogUtils.i("List<String> photoPaths  "+photoPaths.get(0));
                        uploadPhotoFromPath(photoPaths.get(0));
                    }
                });
    }

    /**
     * Uploads the local file under a name from initImgPathName. The callback's path parameter
     * shadows the local one and holds the uploaded path handed to postPath, and post moves that
     * step onto the UI thread. A false flag ends the flow with no message.
     */
    private void uploadPhotoFromPath(final String path) {
        HttpUploadFile.uploadFileSD(getContext(), path, initImgPathName(path), "pic", new HttpUploadFile.CallBackInterface() {
            @Override
            public void callBackFunction(boolean flag, final String path) {
                if (flag) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            //上传图片成功以后调用更换照片接口
                            postPath(path);
                            LogUtils.i("uploadPhotoFromPath  "+path);
                        }
                    });
                }
            }
        });
    }

    //post更换照片
    private void postPath(final String path) {
        Map<String, Object> params=new HashMap<String, Object>();
        params.put("cover_img", path);

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/setcover", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // detached stops toasts once the view has left the window.
                if (!detached) {
                    ToastUtils.showShortToast(getContext(), "更换封面失败");
                }
            }

            @Override
            public void onResponse(String response) {
                if (detached) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // data holds the stored cover path. Saving it in pageViewMode keeps later crop
                    // events and dialogs matched to the new cover. A missing field or a non-JSON
                    // reply falls into the catch and shows the failure toast.
                    String encode_url= jsonObject.getString("data");
                    viewHolder.mIvCover.setPath(Config.img_url + encode_url);
                    pageViewMode.cover_img=encode_url;
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastUtils.showShortToast(getContext(), "更换封面失败");
                }
            }
        }, params);
    }

    //用图片路径的扩展名生成封面图片名
    private String initImgPathName(String imgPath){
        // Keeps everything from the last dot onward: "/sdcard/DCIM/p1.jpg" gives
        // "/coverImage.jpg". With no dot, lastIndexOf returns -1 and substring throws. A dot only
        // in a folder name, as in "/a.b/photo", gives "/coverImage.b/photo".
        int dotIndx=imgPath.lastIndexOf(".");
        String newPath="/coverImage"+imgPath.substring(dotIndx,imgPath.length());
        return newPath;
    }

    /**
     * Acts only on events with photoOrientionChanged false whose beforeCropUrl equals the current
     * cover; all others are ignored. The URL decoding only formats the log line.
     */
    public void onEventMainThread(PhotoChangedEvent event) {
        if (event.photoOrientionChanged==false) {
            if (event.beforeCropUrl.equals(pageViewMode.cover_img)) {
                LogUtils.i("responce:"+URLDecoder.decode(event.afterCropUrl));
                viewHolder.mIvCover.setPath(Config.img_url+event.afterCropUrl);
                pageViewMode.cover_img=event.afterCropUrl;
            }
        }
    }

    static class ViewHolder {
        @Bind(R.id.iv_page_bg) HttpImageView mIvPageBg;

        @Bind(R.id.iv_title) TextView       mIvTitle;
        @Bind(R.id.iv_cover)    GrowBooketCoverImageView       mIvCover;
        @Bind(R.id.ll_change_cover)   LinearLayout       mLlChangeCover;
        @Bind(R.id.iv_kindergarten_logo) HttpImageView       mIvKindergartenLogo;
        @Bind(R.id.tv_kindergarten_name) TextView             mTvKindergartenName;
        @Bind(R.id.fl_content)
        FrameLayout fl_content;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Every image path is joined to Config.img_url. Here background_color tints fl_content,
         * while the constructor tints iv_page_bg with the same color.
         */
        public void init(PageViewMode pageViewMode){
            if (!TextUtils.isEmpty(pageViewMode.background_color)) {
                fl_content.setBackgroundColor(Color.parseColor("#"+pageViewMode.background_color));
            }

            mIvPageBg.setPath(Config.img_url+pageViewMode.background_image,2);
            // Concatenating with "" turns a null title into the text "null" instead of throwing.
            mIvTitle.setText(""+pageViewMode.title);
            mIvCover.setPath(Config.img_url+pageViewMode.cover_img);
            mTvKindergartenName.setText(pageViewMode.kind_name);
            if (!TextUtils.isEmpty(pageViewMode.kind_name_color)) {
                mTvKindergartenName.setTextColor(Color.parseColor("#"+pageViewMode.kind_name_color));
            }
            // Without a logo, the logo view keeps whatever visibility the layout sets.
            if (!TextUtils.isEmpty(pageViewMode.kind_logo)) {
                mIvKindergartenLogo.setPath(Config.img_url+pageViewMode.kind_logo,2);
                mIvKindergartenLogo.setVisibility(VISIBLE);
            }
        }
    }
}
