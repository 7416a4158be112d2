/*
 * Wires StarDetailItemView's ViewHolder fields for name, title and rating bar to views found by
 * id, casting each to its field type. unbind sets all three back to null. A missing id fails with
 * the quoted field name.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class StarDetailItemView$ViewHolder$$ViewBinder<T extends StarDetailItemView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_names, "field 'mTvNames'");
    target.mTvNames = finder.castView(view, R.id.tv_names, "field 'mTvNames'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.sk_progress, "field 'mSkProgress'");
    target.mSkProgress = finder.castView(view, R.id.sk_progress, "field 'mSkProgress'");
  }

  @Override public void unbind(T target) {
    target.mTvNames = null;
    target.tv_title = null;
    target.mSkProgress = null;
  }
}
