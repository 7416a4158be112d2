/*
 * Binds and releases the five view fields of OrderListAdapter.ViewHolder. bind looks up each
 * required view by its layout id in the source and casts it to the field's type, and unbind nulls
 * the same fields so the holder drops its view references.
 */
package com.bridelin.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ImageView.HttpImageView;

public class OrderListAdapter$ViewHolder$$ViewBinder<T extends OrderListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup reuses the one local view. The description string names the field in the error
    // ButterKnife raises when the id is missing or the view has another type.
    view = (View) finder.findRequiredView(source, R.id.tv_delivery, "field 'mTvDelivery'");
    target.mTvDelivery = (TextView) finder.castView(view, R.id.tv_delivery, "field 'mTvDelivery'");
    view = (View) finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy'");
    target.mTvCopy = (TextView) finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    view = (View) finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = (HttpImageView) finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_totle_cost, "field 'mTvTotleCost'");
    target.mTvTotleCost = (TextView) finder.castView(view, R.id.tv_totle_cost, "field 'mTvTotleCost'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind fills, so bind must run again before the holder is used.
    target.mTvDelivery = null;
    target.mTvCopy = null;
    target.mIvThumb = null;
    target.mTvContent = null;
    target.mTvTotleCost = null;
  }
}
