/*
 * Binds the big-image holder's iv_bg view to mIvBg, throwing from findRequiredView if the id is
 * absent. unbind sets the field back to null.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.HttpImageView;

public class GrowBooketBigImgView$ViewHolder$$ViewBinder<T extends GrowBooketBigImgView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBg = null;
  }
}
