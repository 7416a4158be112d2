/*
 * Binds the three hint text views of FirstOpenTips.ViewHolder from a source view by id, and clears
 * them again on unbind.
 */
package com.bridelin.parent.view.growBooket.tips;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.TextView.HuaYiXiaoMaiTextView;

public class FirstOpenTips$ViewHolder$$ViewBinder<T extends FirstOpenTips.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up as required and then cast to the field's type. The quoted field name
   * labels the error raised when an id is missing or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_can_edit, "field 'mTvCanEdit'");
    target.mTvCanEdit = finder.castView(view, R.id.tv_can_edit, "field 'mTvCanEdit'");
    view = finder.findRequiredView(source, R.id.tv_can_roate, "field 'mTvCanRoate'");
    target.mTvCanRoate = finder.castView(view, R.id.tv_can_roate, "field 'mTvCanRoate'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
  }

  /**
   * Nulls every bound field so the holder stops referencing the views.
   */
  @Override public void unbind(T target) {
    target.mTvCanEdit = null;
    target.mTvCanRoate = null;
    target.mTvConfirm = null;
  }
}
