/*
 * Binds the catalogue row holder's two views: bind looks up each required view by id in the source
 * and casts it into the holder field, and unbind clears both fields so the holder no longer refers
 * to those views.
 */
package com.bridelin.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.TextView.DashedTextView;

public class CateLogListAdapter$ViewHolder$$ViewBinder<T extends com.bridelin.parent.adapter.CateLogListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (DashedTextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
  }

  @Override public void unbind(T target) {
    target.mTvContent = null;
    target.tv_num = null;
  }
}
