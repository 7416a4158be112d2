/*
 * Looks up the background and group-photo image views by id in the source, casts each to its
 * holder field's type and assigns it; unbind clears the same two fields back to null.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketGroupphotoView$ViewHolder$$ViewBinder<T extends GrowBooketGroupphotoView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.iv_group_photo, "field 'mIvGroupPhoto'");
    target.mIvGroupPhoto = finder.castView(view, R.id.iv_group_photo, "field 'mIvGroupPhoto'");
  }

  @Override
  public void unbind(T target) {
    target.mIvBg = null;
    target.mIvGroupPhoto = null;
  }
}
