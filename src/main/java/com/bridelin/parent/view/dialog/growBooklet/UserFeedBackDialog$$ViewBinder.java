/*
 * Binds the feedback dialog's title, rating bar and tips views into its fields, and sends clicks
 * on tips, confirm and cancel to its onClick method.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;
import com.bridelin.parent.view.ProgressBarView.UserFeedBackRatingBar;

public class UserFeedBackDialog$$ViewBinder<T extends UserFeedBackDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'mRatingbar'");
    target.mRatingbar = finder.castView(view, R.id.ratingbar, "field 'mRatingbar'");
    // Tips is both a field, whose text the dialog changes with the rating, and a click target.
    view = finder.findRequiredView(source, R.id.tv_tips, "field 'mTvTips' and method 'onClick'");
    target.mTvTips = finder.castView(view, R.id.tv_tips, "field 'mTvTips'");
    // Each handler is debounced, so a rapid double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Confirm and cancel are looked up only to attach the click handler. The dialog keeps no field
    // for them, so unbind clears just three fields.
    view = finder.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mRatingbar = null;
    target.mTvTips = null;
  }
}
