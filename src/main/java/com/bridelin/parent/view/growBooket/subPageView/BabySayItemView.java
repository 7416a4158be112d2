/*
 * Inflates one entry of a quoted-speech list from a flat string map: a QR-style image, an optional
 * title, optional content and a line made of time, role and subject. The map is read once in the
 * constructor, and the view is never updated afterwards.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.TextView.YouYuanFontTextView;

import java.util.Map;

public class BabySayItemView extends FrameLayout {

    public BabySayItemView(Context context) {
        super(context);
    }

    /**
     * The map must be non-null, because init reads keys from it directly.
     */
    public BabySayItemView(Context context, Map<String, String> json) {
        super(context);

        View view = LayoutInflater.from(context).inflate(R.layout.booket_baby_say_item, this);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.init(json);
    }

    static class ViewHolder {
        @Bind(R.id.tv_title)
        TextView mTvTitle;
        @Bind(R.id.tv_date_time_and_name)
        YouYuanFontTextView mTvDateTimeAndName;
        @Bind(R.id.tv_content)
        YouYuanFontTextView mTvContent;
        @Bind(R.id.iv_code)
        CodeHttpImageView mIvCode;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void init(Map<String, String> json) {
            String roleName = json.get("role");
            String time = json.get("create_time");
            String subject = json.get("subject_name");
            String urlCode = json.get("erweima");
            String title = json.get("title");
            String content = json.get("content");

            // The image path is set unconditionally, even when the "erweima" key is absent.
            mIvCode.setPath(urlCode);
            // An empty or missing content or title removes that text view with GONE, so the
            // remaining rows close up.
            if(!TextUtils.isEmpty(content)){
                mTvContent.setText(content);
            }else {
                mTvContent.setVisibility(GONE);
            }

            if(!TextUtils.isEmpty(title)){
                mTvTitle.setText(title);
            }else {
                mTvTitle.setVisibility(GONE);
            }
            // Missing keys are not filtered, so an absent subject_name ends the line with the word
            // "null".
            mTvDateTimeAndName.setText(time + " " + roleName + " " + subject);
        }
    }
}
