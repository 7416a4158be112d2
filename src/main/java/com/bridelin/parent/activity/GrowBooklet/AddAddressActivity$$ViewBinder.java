/*
 * Binds the views of an AddAddressActivity's layout to its fields and routes clicks on three of
 * them to its onClick method. bind looks up each view by id through the Finder, casts it to the
 * field's type, and for clickable views attaches a listener that passes the clicked view to
 * target.onClick, where the view id picks the action. unbind nulls the same nine fields that bind
 * sets, so a field added to one method must be added to the other.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;

public class AddAddressActivity$$ViewBinder<T extends com.bridelin.parent.activity.GrowBooklet.AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the source, so
    // every id bound here must exist in the layout the activity inflates.
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.et_name, "field 'mEtName'");
    target.mEtName = finder.castView(view, R.id.et_name, "field 'mEtName'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    target.mEtPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'mEtPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_invilide_number, "field 'mTvInvilideNumber'");
    target.mTvInvilideNumber = finder.castView(view, R.id.tv_invilide_number, "field 'mTvInvilideNumber'");
    view = finder.findRequiredView(source, R.id.tv_delete_number, "field 'mTvDeleteNumber' and method 'onClick'");
    target.mTvDeleteNumber = finder.castView(view, R.id.tv_delete_number, "field 'mTvDeleteNumber'");
    // The listener goes on the found view, not on the cast field, and DebouncingOnClickListener
    // ignores repeat clicks that come in quick succession before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.fl_input_coupon, "field 'mFlInputCoupon' and method 'onClick'");
    target.mFlInputCoupon = finder.castView(view, R.id.fl_input_coupon, "field 'mFlInputCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_address gets no listener; only the fl_address frame below forwards clicks.
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.tv_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.fl_address, "field 'mFlAddress' and method 'onClick'");
    target.mFlAddress = finder.castView(view, R.id.fl_address, "field 'mFlAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_detail_address, "field 'mTvDetailAddress'");
    target.mTvDetailAddress = finder.castView(view, R.id.tv_detail_address, "field 'mTvDetailAddress'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listeners set in bind stay attached to the
    // views.
    target.mAppTitleBar = null;
    target.mEtName = null;
    target.mEtPhoneNumber = null;
    target.mTvInvilideNumber = null;
    target.mTvDeleteNumber = null;
    target.mFlInputCoupon = null;
    target.tv_address = null;
    target.mFlAddress = null;
    target.mTvDetailAddress = null;
  }
}
