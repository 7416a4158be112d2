/*
 * Wires the order detail screen's views into its fields. bind looks up each view by id in the
 * given source, casts it to the field's type and stores it on the target. It also attaches a
 * debounced click listener to the address frame and to the copy label, and both listeners forward
 * to the target's onClick. unbind clears the same thirteen fields, so it belongs after bind, once
 * the views are no longer needed.
 */
package com.bridelin.parent.activity.GrowBooklet;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bridelin.parent.R;
import com.bridelin.parent.view.AppTitleBar;
import com.bridelin.parent.view.ImageView.HttpImageView;

/**
 * The generic target type lets the binder assign the activity's package-private fields directly,
 * which works only because both classes share a package.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.bridelin.parent.activity.GrowBooklet.OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup uses findRequiredView, so a layout missing any of these ids fails during
    // binding. The quoted text names the field in that failure message and is never shown to
    // users.
    view = finder.findRequiredView(source, R.id.viewTitleBar, "field 'mViewTitleBar'");
    target.mViewTitleBar = finder.castView(view, R.id.viewTitleBar, "field 'mViewTitleBar'");
    view = finder.findRequiredView(source, R.id.tv_choose_address, "field 'mTvChooseAddress'");
    target.mTvChooseAddress = finder.castView(view, R.id.tv_choose_address, "field 'mTvChooseAddress'");
    // This description also names the click method because the view both fills a field and
    // receives a listener. The local view is reused, so the listener must be attached before the
    // next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.fl_add_address, "field 'mFlAddAddress' and method 'onClick'");
    target.mFlAddAddress = finder.castView(view, R.id.fl_add_address, "field 'mFlAddAddress'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap runs
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_thumb, "field 'mIvThumb'");
    target.mIvThumb = finder.castView(view, R.id.iv_thumb, "field 'mIvThumb'");
    view = finder.findRequiredView(source, R.id.tv_booklet_detail, "field 'mTvBookletDetail'");
    target.mTvBookletDetail = finder.castView(view, R.id.tv_booklet_detail, "field 'mTvBookletDetail'");
    view = finder.findRequiredView(source, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    target.mTvBuyNums = finder.castView(view, R.id.tv_buy_nums, "field 'mTvBuyNums'");
    view = finder.findRequiredView(source, R.id.tv_freight, "field 'mTvFreight'");
    target.mTvFreight = finder.castView(view, R.id.tv_freight, "field 'mTvFreight'");
    view = finder.findRequiredView(source, R.id.tv_coupon_code, "field 'mTvCouponCode'");
    target.mTvCouponCode = finder.castView(view, R.id.tv_coupon_code, "field 'mTvCouponCode'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'mTvOrderState'");
    target.mTvOrderState = finder.castView(view, R.id.tv_order_state, "field 'mTvOrderState'");
    view = finder.findRequiredView(source, R.id.tv_copy, "field 'mTvCopy' and method 'onClick'");
    target.mTvCopy = finder.castView(view, R.id.tv_copy, "field 'mTvCopy'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_totle_cost, "field 'mTvTotleCost'");
    target.mTvTotleCost = finder.castView(view, R.id.tv_totle_cost, "field 'mTvTotleCost'");
    // mFlInputCoupon is only stored; no listener is attached to it.
    view = finder.findRequiredView(source, R.id.fl_input_coupon, "field 'mFlInputCoupon'");
    target.mFlInputCoupon = finder.castView(view, R.id.fl_input_coupon, "field 'mFlInputCoupon'");
  }

  @Override
  public void unbind(T target) {
    // After these assignments, any later access to a field through the target throws a
    // NullPointerException.
    target.mViewTitleBar = null;
    target.mTvChooseAddress = null;
    target.mFlAddAddress = null;
    target.mIvThumb = null;
    target.mTvBookletDetail = null;
    target.mTvBuyNums = null;
    target.mTvFreight = null;
    target.mTvCouponCode = null;
    target.mTvComment = null;
    target.mTvOrderState = null;
    target.mTvCopy = null;
    target.mTvTotleCost = null;
    target.mFlInputCoupon = null;
  }
}
