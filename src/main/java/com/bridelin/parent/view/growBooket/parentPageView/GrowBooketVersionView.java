/*
 * Shows the booklet's information page: an underlined title and a block of text built from the
 * PageViewMode, one value per line. The constructor inflates the layout into this view, binds it
 * and fills it once through ViewHolder.initData when a model is given. Nothing on the page changes
 * after construction.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.TextView.BottomLineTextView;

public class GrowBooketVersionView extends BaseParentPageView {
    public GrowBooketVersionView(Context context) {
        this(context,null);
    }

    public GrowBooketVersionView(Context context, final PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View childView = LayoutInflater.from(context).inflate(R.layout.booket_version,this);
        ViewHolder viewHolder=new ViewHolder(childView);
        if (pageViewMode != null) {
            viewHolder.initData(pageViewMode);
        }
        addShadow();
    }

    static class ViewHolder{
        @Bind(R.id.tv_title)
        BottomLineTextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.rl_bg)
        RelativeLayout rl_bg;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void initData(PageViewMode pageViewMode) {

            //设置背景色
            if (!TextUtils.isEmpty(pageViewMode.background_color)) {
                rl_bg.setBackgroundColor(Color.parseColor("#" + pageViewMode.background_color));
            }
            //设置标题样式
            mTvTitle.setBottomLineColor(Color.parseColor("#000000"));
            mTvTitle.setBottomLineWidthDp(1);

            // Each value goes on its own line ending in a newline, so the text ends with an empty
            // last line, and a null value prints as "null". The term line has no fixed label:
            // term_info becomes the label, e.g. term_info "T" with range "R" gives "T:R".
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("作者：" + pageViewMode.author + "\n");
            stringBuilder.append("出品：" + pageViewMode.print + "\n");
            stringBuilder.append("页数：" + pageViewMode.page_count + "\n");
            stringBuilder.append("动态数：" + pageViewMode.weibo_count + "\n");
            stringBuilder.append("语音数：" + pageViewMode.audio_count + "\n");
            stringBuilder.append("照片数：" + pageViewMode.photo_count + "\n");
            stringBuilder.append(pageViewMode.term_info+":" + pageViewMode.range + "\n");
            stringBuilder.append(pageViewMode.company + "\n");
            stringBuilder.append(pageViewMode.weburl + "\n");
            mTvContent.setText(stringBuilder.toString());

        }
    }
}
