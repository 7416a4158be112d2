/*
 * ButterKnife binder for AboutWeAcitivity. bind looks up the required view with id mTitleBar in
 * source and casts it into the target's AppTitleBar field. unbind sets that field back to null.
 */
package com.bridelin.parent.minepage.setting;

import android.view.View;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;

public class AboutWeAcitivity$$ViewBinder<T extends AboutWeAcitivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.mTitleBar, "field 'mTitleBar'");
    target.mTitleBar = (AppTitleBar) finder.castView(view, R.id.mTitleBar, "field 'mTitleBar'");
  }

  @Override public void unbind(T target) {
    target.mTitleBar = null;
  }
}
