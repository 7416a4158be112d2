/*
 * Looks up each of the five views the end-page holder needs by resource id in the given source and
 * stores it in the matching holder field, casting it to the field's type where that type is
 * narrower than View; unbind sets the same five fields back to null.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketEndPage$ViewHolder$$ViewBinder<T extends GrowBooketEndPage.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null when the id is absent, and the quoted
    // field name is used in that error message, so any later fields stay unset.
    view = finder.findRequiredView(source, R.id.v_last_page_tips, "field 'mVLastPageTips'");
    target.mVLastPageTips = view;
    view = finder.findRequiredView(source, R.id.v_pages_note_enough, "field 'mVPagesNoteEnough'");
    target.mVPagesNoteEnough = view;
    view = finder.findRequiredView(source, R.id.tv_add_content, "field 'mTvAddContent'");
    target.mTvAddContent = finder.castView(view, R.id.tv_add_content, "field 'mTvAddContent'");
    view = finder.findRequiredView(source, R.id.ll_pages_note_enough, "field 'mLlPagesNoteEnough'");
    target.mLlPagesNoteEnough = finder.castView(view, R.id.ll_pages_note_enough, "field 'mLlPagesNoteEnough'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  @Override
  public void unbind(T target) {
    target.mVLastPageTips = null;
    target.mVPagesNoteEnough = null;
    target.mTvAddContent = null;
    target.mLlPagesNoteEnough = null;
    target.mFlContent = null;
  }
}
