/*
 * Looks up the content frame and the confirm and quit text views of ImageCutActivity in the
 * inflated layout, casts them into its fields and fails if any id is missing. Unbind sets all
 * three fields back to null.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bridelin.parent.R;

public class ImageCutActivity$$ViewBinder<T extends ImageCutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fl_content, "field 'fl_content'");
    target.fl_content = finder.castView(view, R.id.fl_content, "field 'fl_content'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm'");
    target.tv_confirm = finder.castView(view, R.id.tv_confirm, "field 'tv_confirm'");
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'tv_quit'");
    target.tv_quit = finder.castView(view, R.id.tv_quit, "field 'tv_quit'");
  }

  /**
   * Clearing the fields here releases the activity's hold on the views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.fl_content = null;
    target.tv_confirm = null;
    target.tv_quit = null;
  }
}
