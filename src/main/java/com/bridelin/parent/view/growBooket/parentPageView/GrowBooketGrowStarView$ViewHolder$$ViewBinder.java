/*
 * Looks up the page background image, the item container and the content frame by id in the
 * source, casting each to its holder field's type before storing it; unbind nulls all three so no
 * view stays referenced from the holder.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketGrowStarView$ViewHolder$$ViewBinder<T extends GrowBooketGrowStarView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_page_bg, "field 'mIvPageBg'");
    target.mIvPageBg = finder.castView(view, R.id.iv_page_bg, "field 'mIvPageBg'");
    view = finder.findRequiredView(source, R.id.ll_container, "field 'mLlContainer'");
    target.mLlContainer = finder.castView(view, R.id.ll_container, "field 'mLlContainer'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'mFlContent'");
    target.mFlContent = finder.castView(view, R.id.fl_content, "field 'mFlContent'");
  }

  @Override
  public void unbind(T target) {
    target.mIvPageBg = null;
    target.mLlContainer = null;
    target.mFlContent = null;
  }
}
