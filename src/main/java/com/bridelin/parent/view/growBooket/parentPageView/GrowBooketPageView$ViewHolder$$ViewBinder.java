/*
 * Binds the single content container of GrowBooketPageView.ViewHolder to R.id.fl_content in bind
 * and clears it in unbind; binding fails when the layout lacks that id.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketPageView$ViewHolder$$ViewBinder<T extends GrowBooketPageView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  @Override public void unbind(T target) {
    target.mFlContent = null;
  }
}
