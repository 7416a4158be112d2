/*
 * Builds a subject block for a booklet page from one SubviewsBean: an audio code view, a title,
 * and a line of time and author text next to a small left image. The constructor inflates
 * booket_subject into this frame, binds a ViewHolder to it, and then calls init. init hides views
 * whose bean fields are empty and rewrites layout params so the remaining views stay aligned.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.utils.DensityUtil;
import com.bridelin.parent.view.ImageView.CodeHttpImageView;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;
import com.bridelin.parent.view.percentlayout.PercentRelativeLayout;

public class GrowBooketSubjectView extends FrameLayout {
    private PageViewMode.SubviewsBean mSubviewsBean;
    public GrowBooketSubjectView(Context context, PageViewMode.SubviewsBean subviewsBean) {
        super(context);
        mSubviewsBean=subviewsBean;
        // Inflation has to come before the ViewHolder, because binding looks up the views by id
        // inside this frame.
        LayoutInflater.from(context).inflate(R.layout.booket_subject, this);
        ViewHolder viewHolder = new ViewHolder(this);
        viewHolder.init(this,subviewsBean);
    }
    static class ViewHolder{
        @Bind(R.id.tv_code)
        CodeHttpImageView mTvCode;
        @Bind(R.id.tv_title)
        HuaYiXiaoMaiTextView mTvTitle;
        @Bind(R.id.tv_content)
        TextView mTvContent;
        @Bind(R.id.iv_left_drawable)
        ImageView iv_left_drawable;
        ViewHolder(View v){
            ButterKnife.bind(this,v);
        }
        public void init(GrowBooketSubjectView growBooketSubjectView,PageViewMode.SubviewsBean subviewsBean){
            // An empty or null audio path hides the code view instead of giving it a path.
            if(!TextUtils.isEmpty(subviewsBean.audio)){
                mTvCode.setPath(subviewsBean.audio);
            }else {
                mTvCode.setVisibility(GONE);
            }
            if(!TextUtils.isEmpty(subviewsBean.title)){
                mTvTitle.setText(subviewsBean.title);
            }else {
                // With no title, the left image becomes a 7dp square centred vertically. The
                // content text is re-anchored 3dp to its right and centred vertically, because the
                // title is hidden.
                iv_left_drawable.setBackgroundResource(R.mipmap.grow_booklet_square);
                mTvTitle.setVisibility(GONE);
                PercentRelativeLayout.LayoutParams lp = new PercentRelativeLayout.LayoutParams(
                        DensityUtil.dip2px(growBooketSubjectView.getContext(), 7), DensityUtil.dip2px(growBooketSubjectView.getContext(),7));
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                iv_left_drawable.setLayoutParams(lp);

                PercentRelativeLayout.LayoutParams lp1 = new PercentRelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                lp1.addRule(RelativeLayout.CENTER_VERTICAL);
                lp1.addRule(RelativeLayout.RIGHT_OF,R.id.iv_left_drawable);
                lp1.setMargins(DensityUtil.dip2px(growBooketSubjectView.getContext(),3),0,0,0);
                mTvContent.setLayoutParams(lp1);
            }
            // Content shows if either time or author is set, and a null part becomes empty. For
            // example, time "t" with no author gives "t  ", which keeps the two-space gap.
            if(!TextUtils.isEmpty(subviewsBean.time)||!TextUtils.isEmpty(subviewsBean.author)){
                mTvContent.setText((subviewsBean.time==null?"":subviewsBean.time)+"  "+(subviewsBean.author==null?"":subviewsBean.author));
            }else {
                // With neither value set, the content is hidden and the title's existing layout
                // params are edited in place. The title is centred vertically and no longer pinned
                // to the parent bottom, and requestLayout applies the change.
                mTvContent.setVisibility(GONE);
                PercentRelativeLayout.LayoutParams lp = (PercentRelativeLayout.LayoutParams) mTvTitle.getLayoutParams();
                lp.addRule(RelativeLayout.CENTER_VERTICAL,R.id.iv_left_drawable);
                lp.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                growBooketSubjectView.requestLayout();
            }
        }
    }
}
