/*
 * Binds and clears the three view fields of GrowBooketVersionView.ViewHolder for ButterKnife.
 */
package com.bridelin.parent.view.growBooket.parentPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketVersionView$ViewHolder$$ViewBinder<T extends GrowBooketVersionView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes bind fail, naming the field. rl_bg is the
   * layout that later receives the page's background color.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = finder.castView(view, R.id.rl_bg, "field 'rl_bg'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvContent = null;
    target.rl_bg = null;
  }
}
