/*
 * Binds the activity's title bar: bind looks up the required viewTitleBar view in source, casts it
 * and stores it in mAppTitleBar, and unbind clears that field again.
 */
package com.bridelin.parent.wxapi;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;

public class WXPayEntryActivity$$ViewBinder<T extends com.bridelin.parent.wxapi.WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
  }

  @Override
  public void unbind(T target) {
    target.mAppTitleBar = null;
  }
}
