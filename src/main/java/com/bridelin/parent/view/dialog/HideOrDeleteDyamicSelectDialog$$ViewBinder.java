/*
 * Connects a HideOrDeleteDyamicSelectDialog to its views. bind looks up four views by id from the
 * source and stores them in the dialog's fields. It routes clicks on the three frame layouts to
 * the dialog's onClick through debouncing listeners. unbind clears those fields again.
 */
package com.bridelin.parent.view.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;

public class HideOrDeleteDyamicSelectDialog$$ViewBinder<T extends HideOrDeleteDyamicSelectDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is not in the layout, so all
    // four ids must exist when bind runs.
    view = finder.findRequiredView(source, R.id.fl_sent_to_all, "field 'mFlSentToAll' and method 'onClick'");
    target.mFlSentToAll = finder.castView(view, R.id.fl_sent_to_all, "field 'mFlSentToAll'");
    // The debouncing listener guards against rapid repeated clicks before calling doClick. All
    // three layouts share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_sent_to_marked, "field 'mFlSentToMarked' and method 'onClick'");
    target.mFlSentToMarked = finder.castView(view, R.id.fl_sent_to_marked, "field 'mFlSentToMarked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_quit, "field 'mFlQuit' and method 'onClick'");
    target.mFlQuit = finder.castView(view, R.id.fl_quit, "field 'mFlQuit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvIsHide gets no listener; the dialog only changes its text.
    view = finder.findRequiredView(source, R.id.tv_is_hide, "field 'tvIsHide'");
    target.tvIsHide = finder.castView(view, R.id.tv_is_hide, "field 'tvIsHide'");
  }

  /**
   * Only the field references are dropped here; the click listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mFlSentToAll = null;
    target.mFlSentToMarked = null;
    target.mFlQuit = null;
    target.tvIsHide = null;
  }
}
