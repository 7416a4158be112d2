/*
 * Finds the three views that PhysicalExamActivity marks with @Bind in the given source, casts each
 * one to its field's type and assigns it. unbind sets the same fields back to null.
 * ButterKnife.bind and ButterKnife.unbind in that activity call these two methods.
 */
package com.bridelin.parent.activity.commActivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;

public class PhysicalExamActivity$$ViewBinder<T extends PhysicalExamActivity>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target,
      Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // without these ids stops at bind.
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.iv_nodata, "field 'iv_nodata'");
    target.iv_nodata = finder.castView(view, R.id.iv_nodata, "field 'iv_nodata'");
  }

  @Override public void unbind(T target) {
    target.mAppTitleBar = null;
    target.fl_content = null;
    target.iv_nodata = null;
  }
}
