/*
 * Binds the publish screen's views with ButterKnife. bind finds each required view by resource id
 * in the source, casts it and stores it in the matching field of the target activity. It also puts
 * a click listener on the time frame that calls the target's onClick. unbind clears the same
 * twelve fields.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;

public class GrowBooketPublishActivity$$ViewBinder<T extends com.bridelin.parent.activity.GrowBooklet.GrowBooketPublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the layout lacks this id, so
    // every one of these views must exist in the inflated layout. castView then casts the view to
    // the field's type.
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.txt_title, "field 'txt_title'");
    target.txt_title = finder.castView(view, R.id.txt_title, "field 'txt_title'");
    view = finder.findRequiredView(source, R.id.lineTitle, "field 'lineTitle'");
    target.lineTitle = finder.castView(view, R.id.lineTitle, "field 'lineTitle'");
    view = finder.findRequiredView(source, R.id.fl_select_time, "field 'fl_select_time' and method 'onClick'");
    target.fl_select_time = finder.castView(view, R.id.fl_select_time, "field 'fl_select_time'");
    // ButterKnife's debouncing listener drops a repeat click that arrives before the first is
    // handled, then calls the target's no-argument onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.edtContent, "field 'edtContent'");
    target.edtContent = finder.castView(view, R.id.edtContent, "field 'edtContent'");
    view = finder.findRequiredView(source, R.id.tv_game_tag, "field 'tv_game_tag'");
    target.tv_game_tag = finder.castView(view, R.id.tv_game_tag, "field 'tv_game_tag'");
    // The tv_game_type field is filled from the view whose id is tv_game_title. The quoted text
    // names the field, not the id.
    view = finder.findRequiredView(source, R.id.tv_game_title, "field 'tv_game_type'");
    target.tv_game_type = finder.castView(view, R.id.tv_game_title, "field 'tv_game_type'");
    view = finder.findRequiredView(source, R.id.tv_is_public, "field 'tv_is_public'");
    target.tv_is_public = finder.castView(view, R.id.tv_is_public, "field 'tv_is_public'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tv_date_time'");
    target.tv_date_time = finder.castView(view, R.id.tv_date_time, "field 'tv_date_time'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'myGridView'");
    target.myGridView = finder.castView(view, R.id.gridView, "field 'myGridView'");
    view = finder.findRequiredView(source, R.id.viewCheckBox, "field 'viewCheckBox'");
    target.viewCheckBox = finder.castView(view, R.id.viewCheckBox, "field 'viewCheckBox'");
    view = finder.findRequiredView(source, R.id.ll_task_type, "field 'll_task_type'");
    target.ll_task_type = finder.castView(view, R.id.ll_task_type, "field 'll_task_type'");
  }

  /**
   * Nulls the same twelve fields that bind set, so the activity drops its references to the views.
   * The click listener stays on the time frame view.
   */
  @Override public void unbind(T target) {
    target.mAppTitleBar = null;
    target.txt_title = null;
    target.lineTitle = null;
    target.fl_select_time = null;
    target.edtContent = null;
    target.tv_game_tag = null;
    target.tv_game_type = null;
    target.tv_is_public = null;
    target.tv_date_time = null;
    target.myGridView = null;
    target.viewCheckBox = null;
    target.ll_task_type = null;
  }
}
