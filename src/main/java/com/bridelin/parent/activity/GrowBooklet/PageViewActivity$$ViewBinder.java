/*
 * Connects PageViewActivity's annotated fields and its click handler to views in the layout. bind
 * looks up each required view by id, casts it into the matching field, and attaches a click
 * listener that forwards to the activity's onClick. unbind later nulls the same six fields. bind
 * must run before any of those fields are read.
 */
package com.bridelin.parent.activity.GrowBooklet;

import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;
import com.bridelin.parent.view.viewpagerindicator.MySlider;

public class PageViewActivity$$ViewBinder<T extends PageViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vp_booklet, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vp_booklet, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.sd_drag_bar, "field 'mSdDragBar'");
    target.mSdDragBar = finder.castView(view, R.id.sd_drag_bar, "field 'mSdDragBar'");
    // The catalog, edit and buy views all share one target.onClick, which tells them apart by view
    // id. The debouncing listener drops clicks that arrive too soon after a previous one.
    view = finder.findRequiredView(source, R.id.tv_catalog, "field 'mTvCatalog' and method 'onClick'");
    target.mTvCatalog = finder.castView(view, R.id.tv_catalog, "field 'mTvCatalog'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'mTvEdit' and method 'onClick'");
    target.mTvEdit = finder.castView(view, R.id.tv_edit, "field 'mTvEdit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_title_bar, "field 'mFlTitleBar'");
    target.mFlTitleBar = finder.castView(view, R.id.fl_title_bar, "field 'mFlTitleBar'");
    view = finder.findRequiredView(source, R.id.fl_bottom_bar, "field 'fl_bottom_bar'");
    target.fl_bottom_bar = finder.castView(view, R.id.fl_bottom_bar, "field 'fl_bottom_bar'");
    // The buy view gets only a listener and no field, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_buy, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mSdDragBar = null;
    target.mTvCatalog = null;
    target.mTvEdit = null;
    target.mFlTitleBar = null;
    target.fl_bottom_bar = null;
  }
}
