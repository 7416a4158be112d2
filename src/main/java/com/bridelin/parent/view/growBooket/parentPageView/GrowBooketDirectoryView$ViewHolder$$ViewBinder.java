/*
 * Connects the directory page holder to its layout. bind finds iv_bg and ll_content, casts each to
 * its field's type and stores it, failing if either id is missing. unbind nulls both fields.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketDirectoryView$ViewHolder$$ViewBinder<T extends GrowBooketDirectoryView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'mIvBg'");
    target.mIvBg = finder.castView(view, R.id.iv_bg, "field 'mIvBg'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'");
    target.mLlContent = finder.castView(view, R.id.ll_content, "field 'mLlContent'");
  }

  @Override public void unbind(T target) {
    target.mIvBg = null;
    target.mLlContent = null;
  }
}
