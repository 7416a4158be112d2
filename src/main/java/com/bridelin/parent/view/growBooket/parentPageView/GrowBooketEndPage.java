/*
 * Builds the booklet's final page by inflating its layout into itself and letting a holder choose
 * between two states from the page model: an add-content prompt or a plain last-page tip. The
 * constructor stores the model, inflates, binds the holder to the inflated children, applies the
 * state and then adds the shadow, so the holder's fields are set before initData reads them.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.activity.GrowBooklet.GrowBooketPublishActivity;
import com.bridelin.parent.mode.growBooklet.PageViewMode;

/**
 * 成长手册尾页
 * <p/>
 * 显示添加内容提示时：提示图和添加按钮
 * 否则：尾页提示图
 */
public class GrowBooketEndPage extends BaseParentPageView {

    public GrowBooketEndPage(Context context) {
        this(context, null);
    }

    /**
     * Inflates the end-page layout into this view, so the holder binds this page's own children.
     * initData treats a null pageViewMode as showing the last-page tip.
     */
    public GrowBooketEndPage(Context context, PageViewMode pageViewMode) {
        super(context);
        this.pageViewMode = pageViewMode;
        View view = LayoutInflater.from(context).inflate(R.layout.booket_end_page, this);
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.initData(pageViewMode);
        addShadow();
    }

    /**
     * Replaces the base page's background and padding: the shadow image becomes the background and
     * the padding is zero on all four sides.
     */
    @Override
    protected void initPaddingAndAddBg() {
        setBackgroundResource(R.mipmap.bg_shadow);
        setPadding(0, 0, 0, 0);
    }

    static class ViewHolder {

        @Bind(R.id.v_last_page_tips)
        View mVLastPageTips;
        @Bind(R.id.v_pages_note_enough)
        View mVPagesNoteEnough;
        @Bind(R.id.tv_add_content)
        TextView mTvAddContent;

        @Bind(R.id.ll_pages_note_enough)
        LinearLayout mLlPagesNoteEnough;

        @Bind(R.id.fl_content)
        FrameLayout mFlContent;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * The two branches give the tip view and the prompt group opposite visibilities, so
         * exactly one of them shows. For example, a model whose showAddContentTips is false takes
         * the else branch, just as a null model does.
         */
        public void initData(PageViewMode pageViewMode) {
            if (pageViewMode != null && pageViewMode.showAddContentTips) {
                mVLastPageTips.setVisibility(GONE);
                mLlPagesNoteEnough.setVisibility(VISIBLE);
                mVPagesNoteEnough.setBackgroundResource(R.mipmap.booket_page_note_enough_tips);
            } else {
                mVLastPageTips.setVisibility(VISIBLE);
                mLlPagesNoteEnough.setVisibility(GONE);
                mVLastPageTips.setBackgroundResource(R.mipmap.booket_last_page_tips);
            }
            // The listener is attached in both branches, and a tap starts the publish activity
            // from the button's own context.
            mTvAddContent.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mTvAddContent.getContext(), GrowBooketPublishActivity.class);
                    mTvAddContent.getContext().startActivity(intent);
                }
            });
        }
    }
}
