/*
 * Binds the five view fields of GrowBooketStarDetailView.ViewHolder for ButterKnife and clears
 * them again on unbind.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketStarDetailView$ViewHolder$$ViewBinder<T extends GrowBooketStarDetailView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the layout and match its field's type, or bind fails naming that field.
   * Both mLlContainer and mFlContent are cast to LinearLayout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_page_bg, "field 'mIvPageBg'");
    target.mIvPageBg = finder.castView(view, R.id.iv_page_bg, "field 'mIvPageBg'");
    view = finder.findRequiredView(source, R.id.tv_subject_name, "field 'mTvSubjectName'");
    target.mTvSubjectName = finder.castView(view, R.id.tv_subject_name, "field 'mTvSubjectName'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.tv_teacher_name_and_date, "field 'mTvTeacherNameAndDate'");
    target.mTvTeacherNameAndDate = finder.castView(view, R.id.tv_teacher_name_and_date, "field 'mTvTeacherNameAndDate'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  /**
   * Only drops the holder's references. Item views added to the container stay in the layout.
   */
  @Override public void unbind(T target) {
    target.mIvPageBg = null;
    target.mTvSubjectName = null;
    target.mLlContainer = null;
    target.mTvTeacherNameAndDate = null;
    target.mFlContent = null;
  }
}
