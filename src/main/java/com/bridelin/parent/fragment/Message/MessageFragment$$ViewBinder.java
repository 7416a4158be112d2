/*
 * Binds five views of a MessageFragment's layout to its fields, then clears them again. bind looks
 * up each id with findRequiredView, casts the result to the field's type with castView, and stores
 * it on the target. unbind sets the same five fields back to null. The quoted field names are only
 * descriptions that the finder uses in its error messages.
 */
package com.bridelin.parent.fragment.Message;

import androidx.viewpager.widget.ViewPager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class MessageFragment$$ViewBinder<T extends com.bridelin.parent.fragment.Message.MessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * In ButterKnife, findRequiredView fails at once if an id is missing from source, so a layout
   * without any of these ids cannot be bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = (LinearLayout) finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = (View) finder.findRequiredView(source, R.id.srl_refresh, "field 'srlRefresh'");
    target.srlRefresh = (SwipeRefreshLayout) finder.castView(view, R.id.srl_refresh, "field 'srlRefresh'");
    view = (View) finder.findRequiredView(source, R.id.pager_indicator_layout, "field 'pagerIndicatorLayout'");
    target.pagerIndicatorLayout = (LinearLayout) finder.castView(view, R.id.pager_indicator_layout, "field 'pagerIndicatorLayout'");
    view = (View) finder.findRequiredView(source, R.id.pager_layout, "field 'pagerLayout'");
    target.pagerLayout = (RelativeLayout) finder.castView(view, R.id.pager_layout, "field 'pagerLayout'");
    view = (View) finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.view_pager, "field 'viewPager'");
  }

  /**
   * Clearing the fields lets the fragment drop its view references after its view is gone; it must
   * be called after bind, not before.
   */
  @Override public void unbind(T target) {
    target.llContent = null;
    target.srlRefresh = null;
    target.pagerIndicatorLayout = null;
    target.pagerLayout = null;
    target.viewPager = null;
  }
}
