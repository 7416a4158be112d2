/*
 * Wires GrowStarItemView's ViewHolder fields for name, progress bar and counts to views found by
 * id, casting each to its field type. unbind sets all three back to null. A missing id fails with
 * the quoted field name.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowStarItemView$ViewHolder$$ViewBinder<T extends GrowStarItemView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_names, "field 'mTvNames'");
    target.mTvNames = finder.castView(view, R.id.tv_names, "field 'mTvNames'");
    view = finder.findRequiredView(source, R.id.sk_progress, "field 'mSkProgress'");
    target.mSkProgress = finder.castView(view, R.id.sk_progress, "field 'mSkProgress'");
    view = finder.findRequiredView(source, R.id.tv_finish_nums, "field 'mTvFinishNums'");
    target.mTvFinishNums = finder.castView(view, R.id.tv_finish_nums, "field 'mTvFinishNums'");
  }

  @Override public void unbind(T target) {
    target.mTvNames = null;
    target.mSkProgress = null;
    target.mTvFinishNums = null;
  }
}
