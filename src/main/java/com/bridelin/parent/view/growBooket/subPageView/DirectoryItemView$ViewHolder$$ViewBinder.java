/*
 * Binds the three child views of DirectoryItemView.ViewHolder by resource id and clears them in
 * unbind; ButterKnife finds it by name when the holder binds.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class DirectoryItemView$ViewHolder$$ViewBinder<T extends DirectoryItemView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The tv_names id fills the field named mTvPageNums, and the description string follows the
    // field, not the id.
    view = finder.findRequiredView(source, R.id.tv_names, "field 'mTvPageNums'");
    target.mTvPageNums = finder.castView(view, R.id.tv_names, "field 'mTvPageNums'");
    view = finder.findRequiredView(source, R.id.tv_page_abstract, "field 'mTvPageAbstract'");
    target.mTvPageAbstract = finder.castView(view, R.id.tv_page_abstract, "field 'mTvPageAbstract'");
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'iv_icon'");
    target.iv_icon = finder.castView(view, R.id.iv_icon, "field 'iv_icon'");
  }

  @Override public void unbind(T target) {
    target.mTvPageNums = null;
    target.mTvPageAbstract = null;
    target.iv_icon = null;
  }
}
