/*
 * Shows a child's profile page of the booklet: name, age, class, teacher, kindergarten, hobby, an
 * avatar and a code image over a background image. The avatar can be changed by tapping it. The
 * constructor inflates the layout into this view, binds it through ViewHolder and fills it from
 * the PageViewMode, which it also keeps in the inherited pageViewMode field. A tap runs
 * openChangeIcon, whose picked file goes to postImg for upload. postPath then sends the uploaded
 * path to the book/changethumb endpoint and, on success, shows the new image and writes the path
 * back into the model.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.squareup.okhttp.Request;
import com.bridelin.parent.R;
import com.bridelin.parent.config.Config;
import com.bridelin.parent.http.HttpUploadFile;
import com.bridelin.parent.http.OkHttpClientManager;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.CommonUtil;
import com.bridelin.parent.utils.SelectThumbUtils;
import com.bridelin.parent.utils.ToastUtils;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

import java.util.HashMap;
import java.util.Map;

public class GrowBooketSecretView extends BaseParentPageView {

    /**
     * Kept as a field, unlike the holders of the other page views, because postPath updates
     * mIvThumb after the upload request returns.
     */
    private ViewHolder viewHolder;

    public GrowBooketSecretView(Context context) {
        this(context, null);
    }

    public GrowBooketSecretView(Context context, final PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        // Inflating with this view as root attaches the layout's views directly under this page.
        View childView = LayoutInflater.from(context).inflate(R.layout.booket_secret, this);
        viewHolder = new ViewHolder(childView);
        if (pageViewMode != null) {
            viewHolder.initData(pageViewMode);
        }
        // The URL passed on is the avatar's current server image, built from the model's thumb at
        // tap time. openChangeIcon also uses it as the tag it matches results against.
        viewHolder.mIvThumb.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeIcon(Config.img_url + pageViewMode.thumb);
            }
        });
        addShadow();
    }

    /**
     * Uploads the picked local file as the "pic" field, named by HttpUploadFile.getPathName from
     * its own path; an empty path does nothing. The callback's result is handled inside post, so
     * it runs on this view's UI thread. Success hands the returned server path to postPath, and
     * failure shows a short toast.
     */
    private void postImg(String strPath) {
        if (CommonUtil.strNotEmpty(strPath)) {
            LogUtils.i("图片截取的路径：" + strPath);
            HttpUploadFile.uploadFileSD(getContext(), strPath, HttpUploadFile.getPathName(strPath), "pic", new HttpUploadFile.CallBackInterface() {
                @Override
                public void callBackFunction(final boolean isSuccess, final String path) {
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (isSuccess) {
                                postPath(path);
                            } else {
                                ToastUtils.showShortToast(getContext(), "更改头像失败");
                            }
                        }
                    });
                }
            });
        }
    }

    /**
     * Registers the uploaded path as the new avatar. Both callbacks are skipped once the inherited
     * detached flag is set, so a page taken off screen meanwhile is left alone. On success a path
     * such as p/1.jpg is shown as Config.img_url + "p/1.jpg", and the model's thumb is updated, so
     * the next tap opens the new image.
     */
    private void postPath(final String path) {

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("thumb", path);

        OkHttpClientManager.postAsyn(Config.getJavaBaseHost() + "book/changethumb",
                new OkHttpClientManager.ResultCallback<String>() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (!detached) {
                            ToastUtils.showShortToast(getContext(), "更改头像失败");
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        if (!detached) {
                            viewHolder.mIvThumb.setPath(Config.img_url + path);
                            pageViewMode.thumb = path;
                        }
                    }
                }, params);
    }

    /**
     * Opens the picker on the current avatar URL. A result is used only if its path is non-empty
     * and the picker's tag still equals the URL given here; any other result is ignored.
     */
    private void openChangeIcon(String url) {
        final SelectThumbUtils cm = new SelectThumbUtils(getContext());
        final String tag = url;
        cm.choosepic(url, new SelectThumbUtils.OnSelectThumbFinishedCallBack() {
            @Override
            public void onSelectThumbFinished(String path) {
                if (CommonUtil.strNotEmpty(path) && tag.equals(cm.tag)) {
                    LogUtils.i("图片截取的路径：" + path);
                    postImg(path);
                }
            }
        });

    }

    static class ViewHolder {
        @Bind(R.id.iv_thumb)
        HttpImageView mIvThumb;
        @Bind(R.id.tv_name)
        YouYuanFontTextView mTvName;
        @Bind(R.id.tv_age)
        YouYuanFontTextView mTvAge;
        @Bind(R.id.tv_grade)
        YouYuanFontTextView mTvGrade;
        @Bind(R.id.tv_teacher)
        YouYuanFontTextView mTvTeacher;
        @Bind(R.id.tv_school)
        YouYuanFontTextView mTvSchool;
        @Bind(R.id.tv_hobby)
        YouYuanFontTextView mTvHobby;
        @Bind(R.id.iv_code_bg)
        HttpImageView mIvCodebg;
        @Bind(R.id.iv_code)
        CodeHttpImageView mIvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Writes each model value after a fixed label. Because the text is built by string
         * concatenation, a null value shows as the text "null". Avatar and background paths get
         * the Config.img_url prefix, while the code image is given erweima unchanged.
         */
        public void initData(PageViewMode pageViewMode) {
            mTvAge.setText("年龄：" + pageViewMode.age);
            mTvGrade.setText("班级：" + pageViewMode.class_name);
            mTvTeacher.setText("老师：" + pageViewMode.teacher_name);
            mTvHobby.setText("爱好：" + pageViewMode.favourite);
            mTvSchool.setText("幼儿园：" + pageViewMode.kind_name);
            mTvName.setText("姓名：" + pageViewMode.child_name);
            mIvThumb.setPath(Config.img_url + pageViewMode.thumb, 2);
            mIvCode.setPath(pageViewMode.erweima);
            mIvCodebg.setPath(Config.img_url + pageViewMode.erweima_img);
            // font_color is a hex string without the leading #, e.g. "ff0000" becomes "#ff0000".
            // Only the six text views are recolored. Color.parseColor throws
            // IllegalArgumentException for a value it cannot parse.
            if(!TextUtils.isEmpty(pageViewMode.font_color)){
                int color =  Color.parseColor("#" + pageViewMode.font_color);
                mTvAge.setTextColor(color);
                mTvGrade.setTextColor(color);
                mTvTeacher.setTextColor(color);
                mTvHobby.setTextColor(color);
                mTvSchool.setTextColor(color);
                mTvName.setTextColor(color);
            }
        }
    }
}
