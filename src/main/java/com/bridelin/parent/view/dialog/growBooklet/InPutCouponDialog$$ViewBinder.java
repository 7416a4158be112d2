/*
 * Wires the coupon-entry dialog's layout views into its fields and routes clicks on the
 * invalid-number text, confirm and cancel views to its single onClick method. bind must run after
 * the layout is set, because each lookup fails when its id is absent from the content view. unbind
 * clears the same five fields, so the dialog holds no views afterward.
 */
package com.bridelin.parent.view.dialog.growBooklet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;

public class InPutCouponDialog$$ViewBinder<T extends InPutCouponDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    // The description string names both the field and the handler, so an error about a missing
    // view says which binding failed.
    view = finder.findRequiredView(source, R.id.tv_invilide_number, "field 'mTvInvilideNumber' and method 'onClick'");
    target.mTvInvilideNumber = finder.castView(view, R.id.tv_invilide_number, "field 'mTvInvilideNumber'");
    // DebouncingOnClickListener drops a second click that arrives before the first is dispatched,
    // so a rapid double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm' and method 'onClick'");
    target.mTvConfirm = finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'onClick'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The input field gets no listener; its text is read only when confirm is clicked.
    view = finder.findRequiredView(source, R.id.et_input_num, "field 'et_input_num'");
    target.et_input_num = finder.castView(view, R.id.et_input_num, "field 'et_input_num'");
  }

  @Override public void unbind(T target) {
    target.mTvTitle = null;
    target.mTvInvilideNumber = null;
    target.mTvConfirm = null;
    target.tv_cancel = null;
    target.et_input_num = null;
  }
}
