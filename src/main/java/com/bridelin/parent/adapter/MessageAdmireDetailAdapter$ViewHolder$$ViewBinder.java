/*
 * ButterKnife binder for the admire-detail row holder: bind finds the required tv_date_time view,
 * fails if it is absent, and casts it into tvDateTime; unbind clears that field.
 */
package com.bridelin.parent.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class MessageAdmireDetailAdapter$ViewHolder$$ViewBinder<T extends MessageAdmireDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = (TextView) finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
  }

  @Override public void unbind(T target) {
    target.tvDateTime = null;
  }
}
