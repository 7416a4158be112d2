/*
 * Binds and releases the nine view fields of GrowBooketSecretView.ViewHolder for ButterKnife. bind
 * looks up each id in the inflated layout and stores the view, cast to the field's type, in the
 * matching field. unbind clears them all.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketSecretView$ViewHolder$$ViewBinder<T extends GrowBooketSecretView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so a layout that lacks one of these ids makes bind fail with the
   * quoted field name in its message rather than leave a null field. The cast fails the same way
   * if the view's class does not match the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mTvAge'");
    target.mTvAge = finder.castView(view, R.id.tv_age, "field 'mTvAge'");
    view = finder.findRequiredView(source, R.id.tv_grade, "field 'mTvGrade'");
    target.mTvGrade = finder.castView(view, R.id.tv_grade, "field 'mTvGrade'");
    view = finder.findRequiredView(source, R.id.tv_teacher, "field 'mTvTeacher'");
    target.mTvTeacher = finder.castView(view, R.id.tv_teacher, "field 'mTvTeacher'");
    view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
    target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
    view = finder.findRequiredView(source, R.id.tv_hobby, "field 'mTvHobby'");
    target.mTvHobby = finder.castView(view, R.id.tv_hobby, "field 'mTvHobby'");
    view = finder.findRequiredView(source, R.id.iv_code_bg, "field 'mIvCodebg'");
    target.mIvCodebg = finder.castView(view, R.id.iv_code_bg, "field 'mIvCodebg'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
  }

  /**
   * Nulls every field that bind set, so the holder no longer refers to the layout's views. The
   * views themselves are not changed.
   */
  @Override public void unbind(T target) {
    target.mIvThumb = null;
    target.mTvName = null;
    target.mTvAge = null;
    target.mTvGrade = null;
    target.mTvTeacher = null;
    target.mTvSchool = null;
    target.mTvHobby = null;
    target.mIvCodebg = null;
    target.mIvCode = null;
  }
}
