/*
 * Builds the message page of the growth booklet. The constructor inflates the comment layout into
 * this view and binds a throwaway holder to it. Given a bean, the holder shows the teacher's
 * message, the parent's reply, or both, chosen from comment_type and from which texts are present.
 * The bean is also stored in the inherited pageViewMode field.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import com.bridelin.parent.config.Config;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.mode.growBooklet.PageViewMode;
import com.bridelin.parent.view.ImageView.HttpImageView;

/***
 * 留言页
 */
public class GrowBooketCommentView extends BaseParentPageView {

    /**
     * A null bean skips the holder's init, so the inflated layout is left unfilled.
     */
    public GrowBooketCommentView(Context mContext) {
        this(mContext,null);
    }

    /**
     * Inflates the layout at once and fills it when bean is non-null, in which case its
     * comment_type must be non-null. The holder is not kept after setup.
     */
    public GrowBooketCommentView(Context mContext, PageViewMode bean) {
        super(mContext);
        pageViewMode=bean;

        // Passing this as the root attaches the inflated layout as a child of this view.
        View view=LayoutInflater.from(mContext).inflate(R.layout.booket_comment,this);
        ViewHolder viewHolder=new ViewHolder(view);
        if (bean!=null) {
            viewHolder.init(bean);
        }
        addShadow();
    }

    /*** 配置组件*/
    static class ViewHolder {
        @Bind(R.id.iv_page_bg)    HttpImageView mIvPageBg;
        @Bind(R.id.tv_teacher_content)      TextView            mTvTeacherContent;
        @Bind(R.id.tv_teacher_date)         TextView             mTvTeacherDate;
        @Bind(R.id.tv_parent_content)         TextView          mTvParentContent;
        @Bind(R.id.tv_parent_date)    TextView          mTvParentDate;
        @Bind(R.id.fl_content)        FrameLayout          mFlContent;
        @Bind(R.id.ll_teacher)
                LinearLayout ll_teacher;
        @Bind(R.id.ll_parent)
                LinearLayout ll_parent;
        /**
         * comment_type codes, compared with equals: "1" means both blocks, "2" teacher only and
         * "3" parent only.
         */
        private static final String TEACHER_AND_PARENT="1";
        private static final String ONLY_TEACHER="2";
        private static final String ONLY_PARENT="3";

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

        }

        /**
         * Branches are tried in order, so which texts are present can override the code. With
         * comment_type "1", content "Well done" and an empty replay, the first test fails and the
         * second matches through its content-only clause, so only the teacher block shows. If no
         * test matches, as with "1" and both texts empty, neither block's visibility is changed.
         */
        public void init(PageViewMode bean){
            // background_image is a path relative to Config.img_url. An empty one leaves the
            // layout's background untouched.
            if (!TextUtils.isEmpty(bean.background_image))
            {
                mIvPageBg.setPath(Config.img_url+bean.background_image,2);
            }
            if (bean.comment_type.equals(TEACHER_AND_PARENT)&&!TextUtils.isEmpty(bean.content)&&!TextUtils.isEmpty(bean.replay)) {
                ll_parent.setVisibility(View.VISIBLE);
                ll_teacher.setVisibility(View.VISIBLE);
                // The four leading spaces indent the first line of each message.
                mTvTeacherContent.setText("    "+bean.content);
                mTvTeacherDate.setText(bean.teacher_name+" "+bean.create_time);
                mTvParentContent.setText("    "+bean.replay);
                mTvParentDate.setText(bean.role+" "+bean.replay_time);
            } else if (bean.comment_type.equals(ONLY_TEACHER)||(!TextUtils.isEmpty(bean.content)&&TextUtils.isEmpty(bean.replay))) {
                ll_parent.setVisibility(View.GONE);
                ll_teacher.setVisibility(View.VISIBLE);
                mTvTeacherContent.setText("    "+bean.content);
                mTvTeacherDate.setText(bean.teacher_name+" "+bean.create_time);
            } else {
                if (bean.comment_type.equals(ONLY_PARENT)||(TextUtils.isEmpty(bean.content)&&!TextUtils.isEmpty(bean.replay))) {
                    ll_parent.setVisibility(View.VISIBLE);
                    ll_teacher.setVisibility(View.GONE);
                    mTvParentContent.setText("    "+bean.replay);
                    mTvParentDate.setText(bean.role+" "+bean.replay_time);
                }
            }
        }

    }

}
