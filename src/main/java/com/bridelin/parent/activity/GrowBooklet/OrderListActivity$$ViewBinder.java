/*
 * Connects OrderListActivity's title bar, order list and empty-state view fields to views found by
 * id in the source. ButterKnife's findRequiredView throws when an id is missing, so the layout
 * must contain all three views. The two typed fields go through castView, and the plain View is
 * assigned directly.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ReclyclerView.MyRecyclerView;

public class OrderListActivity$$ViewBinder<T extends com.bridelin.parent.activity.GrowBooklet.OrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.rv_order_list, "field 'mRvOrderList'");
    target.mRvOrderList = finder.castView(view, R.id.rv_order_list, "field 'mRvOrderList'");
    view = finder.findRequiredView(source, R.id.v_no_order, "field 'mVNoOrder'");
    target.mVNoOrder = view;
  }

  /**
   * Sets each bound field back to null so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.mAppTitleBar = null;
    target.mRvOrderList = null;
    target.mVNoOrder = null;
  }
}
