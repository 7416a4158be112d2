/*
 * Binds the three views used by the multi-entry baby-say holder. bind looks each one up by id in
 * the source, casts it to the field's type and stores it. unbind clears the fields so the holder
 * no longer refers to the views.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.HttpImageView;

public class GrowBooketBabySayView$ViewHolderMultipItem$$ViewBinder<T extends GrowBooketBabySayView.ViewHolderMultipItem> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain every bound id.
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
