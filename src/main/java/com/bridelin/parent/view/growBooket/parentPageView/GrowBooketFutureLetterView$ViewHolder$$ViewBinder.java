/*
 * Finds the background and code image views by id in the source, casts each to its holder field's
 * type and stores it; unbind nulls both fields so the holder keeps no view references.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketFutureLetterView$ViewHolder$$ViewBinder<T extends GrowBooketFutureLetterView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.iv_code, "field 'mIvCode'");
    target.mIvCode = finder.castView(view, R.id.iv_code, "field 'mIvCode'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBg = null;
    target.mIvCode = null;
  }
}
