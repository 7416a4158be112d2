/*
 * Wires the four fields of GrowBooketSubjectView's ViewHolder to views found by id in the inflated
 * layout, and clears them again. bind looks up each id as a required view and casts it to the
 * field's type, using the quoted field name in any failure message.
 */
package com.bridelin.parent.view.growBooket.subPageView;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class GrowBooketSubjectView$ViewHolder$$ViewBinder<T extends GrowBooketSubjectView.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'mTvCode'");
    target.mTvCode = finder.castView(view, R.id.tv_code, "field 'mTvCode'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_left_drawable, "field 'iv_left_drawable'");
    target.iv_left_drawable = finder.castView(view, R.id.iv_left_drawable, "field 'iv_left_drawable'");
  }

  /**
   * Nulling every field drops the holder's references to the views.
   */
  @Override public void unbind(T target) {
    target.mTvCode = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.iv_left_drawable = null;
  }
}
