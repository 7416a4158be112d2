/*
 * Shows a booklet page that lists star detail entries under a theme heading, with an optional
 * background image or color and a date-and-teacher line. The constructor inflates the layout into
 * this view, binds it and, when a model is given, fills it once through ViewHolder.init. The
 * holder is not kept after construction, so nothing on the page is refreshed later.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;
import com.bridelin.parent.view.growBooket.subPageView.StarDetailItemView;

public class GrowBooketStarDetailView extends BaseParentPageView {
    public GrowBooketStarDetailView(Context context) {
        this(context,null);
    }

    public GrowBooketStarDetailView(Context context, final PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View childView = LayoutInflater.from(context).inflate(R.layout.booket_star_detail,this);
        ViewHolder viewHolder=new ViewHolder(childView);
        if (pageViewMode != null) {
            viewHolder.init(pageViewMode);
        }
        addShadow();
    }

    static class ViewHolder{
        @Bind(R.id.iv_page_bg)
        HttpImageView mIvPageBg;
        @Bind(R.id.tv_subject_name)
        HuaYiXiaoMaiTextView mTvSubjectName;
        @Bind(R.id.ll_container)
        LinearLayout mLlContainer;
        @Bind(R.id.tv_teacher_name_and_date)
        TextView mTvTeacherNameAndDate;
        @Bind(R.id.fl_content)
        LinearLayout mFlContent;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        public void init(PageViewMode pageViewMode) {
            // Adds one StarDetailItemView per list entry, in list order. The last one has its
            // bottom line hidden so that no separator trails the list. With three entries, items 0
            // and 1 keep their line and item 2 does not; an empty list adds nothing.
            for(int i=0;i<pageViewMode.stardetaillist.size();i++){
                StarDetailItemView starDetailItemView=new StarDetailItemView(mLlContainer.getContext(), pageViewMode.stardetaillist.get(i));
                if(i==pageViewMode.stardetaillist.size()-1){
                    starDetailItemView.showBottomLine(false);
                }
                mLlContainer.addView(starDetailItemView);
            }

            //设置背景
            if(!TextUtils.isEmpty(pageViewMode.background_image))
            mIvPageBg.setPath(Config.img_url + pageViewMode.background_image, 2);

            // The content area's color is hex without the #, e.g. "fff0e0" is parsed as "#fff0e0".
            if(!TextUtils.isEmpty(pageViewMode.background_color)){
                mFlContent.setBackgroundColor(Color.parseColor("#" + pageViewMode.background_color));
            }

            // The line is hidden only when both values are empty. Otherwise a null part becomes an
            // empty string, so with only a teacher name the text starts with a space.
            if(TextUtils.isEmpty(pageViewMode.teacher_name)&&TextUtils.isEmpty(pageViewMode.create_time)){
                mTvTeacherNameAndDate.setVisibility(View.GONE);
            }else{
                mTvTeacherNameAndDate.setText((pageViewMode.create_time == null ? "" : pageViewMode.create_time) + " "
                        + (pageViewMode.teacher_name == null ? "" : pageViewMode.teacher_name));
            }

            // INVISIBLE rather than GONE keeps the heading's space, so the views below do not
            // shift when there is no theme.
            if(!TextUtils.isEmpty(pageViewMode.subject_name)){
                mTvSubjectName.setText("主题："+pageViewMode.subject_name);
            }else{
                mTvSubjectName.setVisibility(View.INVISIBLE);
            }
        }
    }
}
