/*
 * Binds the four views of ImageRoateActivity by id from the layout, casting each to its field's
 * type, and sets those fields back to null on unbind.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class ImageRoateActivity$$ViewBinder<T extends ImageRoateActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so all four ids must be present in
   * the layout; the quoted text names the field in that failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_roate, "field 'tv_roate'");
    target.tv_roate = finder.castView(view, R.id.tv_roate, "field 'tv_roate'");
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'tv_quit'");
    target.tv_quit = finder.castView(view, R.id.tv_quit, "field 'tv_quit'");
  }

  /**
   * Drops each view reference so the target no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.fl_content = null;
    target.tv_confirm = null;
    target.tv_roate = null;
    target.tv_quit = null;
  }
}
