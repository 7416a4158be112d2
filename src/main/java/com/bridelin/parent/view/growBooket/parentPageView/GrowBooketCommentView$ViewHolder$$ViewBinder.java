/*
 * Connects the comment page holder to its inflated layout. bind looks up eight ids in the source
 * view and stores each view, cast to the matching field type, in the holder. unbind sets the same
 * eight fields back to null. The quoted field names only describe the view when lookup or casting
 * fails.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketCommentView$ViewHolder$$ViewBinder<T extends GrowBooketCommentView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id must exist in the source, because findRequiredView fails rather than leaving a field
   * null. The bound layout must therefore contain all eight ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_page_bg, "field 'mIvPageBg'");
    target.mIvPageBg = finder.castView(view, R.id.iv_page_bg, "field 'mIvPageBg'");
    view = finder.findRequiredView(source, R.id.tv_teacher_content, "field 'mTvTeacherContent'");
    target.mTvTeacherContent = finder.castView(view, R.id.tv_teacher_content, "field 'mTvTeacherContent'");
    view = finder.findRequiredView(source, R.id.tv_teacher_date, "field 'mTvTeacherDate'");
    target.mTvTeacherDate = finder.castView(view, R.id.tv_teacher_date, "field 'mTvTeacherDate'");
    view = finder.findRequiredView(source, R.id.tv_parent_content, "field 'mTvParentContent'");
    target.mTvParentContent = finder.castView(view, R.id.tv_parent_content, "field 'mTvParentContent'");
    view = finder.findRequiredView(source, R.id.tv_parent_date, "field 'mTvParentDate'");
    target.mTvParentDate = finder.castView(view, R.id.tv_parent_date, "field 'mTvParentDate'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
    view = finder.findRequiredView(source, R.id.ll_teacher, "field 'll_teacher'");
    target.ll_teacher = finder.castView(view, R.id.ll_teacher, "field 'll_teacher'");
    view = finder.findRequiredView(source, R.id.ll_parent, "field 'll_parent'");
    target.ll_parent = finder.castView(view, R.id.ll_parent, "field 'll_parent'");
  }

  /**
   * Drops all eight view references, so the holder no longer keeps any of the views.
   */
  @Override public void unbind(T target) {
    target.mIvPageBg = null;
    target.mTvTeacherContent = null;
    target.mTvTeacherDate = null;
    target.mTvParentContent = null;
    target.mTvParentDate = null;
    target.mFlContent = null;
    target.ll_teacher = null;
    target.ll_parent = null;
  }
}
