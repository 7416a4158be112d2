/*
 * Binds the confirm-order screen's views to the fields of a ConfirmOrderActivity and routes clicks
 * on five of them to its single onClick method. bind looks up each view in the source by id, casts
 * it to the field's type and stores it on the target. For clickable views it then sets a listener
 * on the same view that forwards the click. unbind is the counterpart, clearing every field that
 * bind set.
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
import com.bridelin.parent.view.ImageView.HttpImageView;

/**
 * T is bounded to ConfirmOrderActivity so bind can write that class's package-private fields
 * directly.
 */
public class ConfirmOrderActivity$$ViewBinder<T extends com.bridelin.parent.activity.GrowBooklet.ConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from the layout, so
    // a renamed or missing view stops binding at this point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mAppTitleBar'");
    target.mAppTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mAppTitleBar'");
    view = finder.findRequiredView(source, R.id.fl_add_address, "field 'mFlAddAddress' and method 'onClick'");
    target.mFlAddAddress = finder.castView(view, R.id.fl_add_address, "field 'mFlAddAddress'");
    // DebouncingOnClickListener, from ButterKnife, drops clicks that arrive in quick succession.
    // Only the listener is set here, and the view's id is what lets onClick tell the sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_booklet_detail, "field 'mTvBookletDetail'");
    target.mTvBookletDetail = finder.castView(view, R.id.tv_booklet_detail, "field 'mTvBookletDetail'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'mTvAdd' and method 'onClick'");
    target.mTvAdd = finder.castView(view, R.id.tv_add, "field 'mTvAdd'");
    // The add, decrease, coupon, address and confirm views all share the target's one onClick,
    // which matches the ids listed in its @OnClick annotation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    target.mTvBuyNums = finder.castView(view, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    view = finder.findRequiredView(source, R.id.tv_decrese, "field 'mTvDecrese' and method 'onClick'");
    target.mTvDecrese = finder.castView(view, R.id.tv_decrese, "field 'mTvDecrese'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code, "field 'mTvCouponCode'");
    target.mTvCouponCode = finder.castView(view, R.id.tv_coupon_code, "field 'mTvCouponCode'");
    view = finder.findRequiredView(source, R.id.fl_input_coupon, "field 'mFlInputCoupon' and method 'onClick'");
    target.mFlInputCoupon = finder.castView(view, R.id.fl_input_coupon, "field 'mFlInputCoupon'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_totle_cost, "field 'mTvTotleCost'");
    target.mTvTotleCost = finder.castView(view, R.id.tv_totle_cost, "field 'mTvTotleCost'");
    view = finder.findRequiredView(source, R.id.tv_confirm_buy, "field 'mTvConfirmBuy' and method 'onClick'");
    target.mTvConfirmBuy = finder.castView(view, R.id.tv_confirm_buy, "field 'mTvConfirmBuy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This is the only field whose name does not follow the m prefix. It is bound like the others
    // and has no click handler.
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'tv_choose_address'");
    target.tv_choose_address = finder.castView(view, R.id.tv_choose_address, "field 'tv_choose_address'");
  }

  @Override
  public void unbind(T target) {
    target.mAppTitleBar = null;
    target.mFlAddAddress = null;
    target.mIvThumb = null;
    target.mTvBookletDetail = null;
    target.mTvAdd = null;
    target.mTvBuyNums = null;
    target.mTvDecrese = null;
    target.mTvFreight = null;
    target.mTvCouponCode = null;
    target.mFlInputCoupon = null;
    target.mTvComment = null;
    target.mTvTotleCost = null;
    target.mTvConfirmBuy = null;
    target.tv_choose_address = null;
  }
}
