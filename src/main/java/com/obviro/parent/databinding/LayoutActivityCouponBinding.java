/*
 * Binds a coupon-and-badge layout whose LinearLayout root is exposed both through getRoot and
 * publicly as dialogActicityBadge, alongside twelve required child views. Both inflate overloads
 * lead into bind, which casts the root, then looks up the children one at a time in a fixed order.
 * The binding is built only if all of them are present. The first missing id ends the search and
 * is reported in a NullPointerException, so a caller never receives an instance with a null field.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutActivityCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is always the same object as rootView; bind sets it by casting the root rather than by an
   * id lookup.
   */
  @NonNull
  public final LinearLayout dialogActicityBadge;

  @NonNull
  public final ConstraintLayout flCoupon;

  @NonNull
  public final ImageView ivArtWord;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDialogBadge;

  @NonNull
  public final LinearLayout llBadge;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final TextView tvBadgeAction;

  @NonNull
  public final TextView tvCouponAction;

  @NonNull
  public final TextView tvCouponName;

  @NonNull
  public final TextView tvCouponValue;

  @NonNull
  public final TextView tvUnit;

  private LayoutActivityCouponBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogActicityBadge, @NonNull ConstraintLayout flCoupon,
      @NonNull ImageView ivArtWord, @NonNull ImageView ivCheck, @NonNull ImageView ivClose,
      @NonNull ImageView ivDialogBadge, @NonNull LinearLayout llBadge, @NonNull LinearLayout llCoupon,
      @NonNull TextView tvBadgeAction, @NonNull TextView tvCouponAction,
      @NonNull TextView tvCouponName, @NonNull TextView tvCouponValue, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.dialogActicityBadge = dialogActicityBadge;
    this.flCoupon = flCoupon;
    this.ivArtWord = ivArtWord;
    this.ivCheck = ivCheck;
    this.ivClose = ivClose;
    this.ivDialogBadge = ivDialogBadge;
    this.llBadge = llBadge;
    this.llCoupon = llCoupon;
    this.tvBadgeAction = tvBadgeAction;
    this.tvCouponAction = tvCouponAction;
    this.tvCouponName = tvCouponName;
    this.tvCouponValue = tvCouponValue;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size the root from that parent's layout params. Attaching
    // is left to the addView call so that bind always receives the layout root itself, not the
    // parent. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_activity_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException before the id checks run. findChildViewById searches only below the
      // root, which is why the root has to be taken directly.
      LinearLayout dialogActicityBadge = (LinearLayout) rootView;

      id = R.id.fl_coupon;
      // Each step assigns id before searching, so a null result leaves id naming exactly the view
      // that was not found. For example, if fl_coupon is present but iv_art_word is absent, the
      // message names iv_art_word and no later id is checked.
      ConstraintLayout flCoupon = ViewBindings.findChildViewById(rootView, id);
      if (flCoupon == null) {
        break missingId;
      }

      id = R.id.iv_art_word;
      ImageView ivArtWord = ViewBindings.findChildViewById(rootView, id);
      if (ivArtWord == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_dialog_badge;
      ImageView ivDialogBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivDialogBadge == null) {
        break missingId;
      }

      id = R.id.ll_badge;
      LinearLayout llBadge = ViewBindings.findChildViewById(rootView, id);
      if (llBadge == null) {
        break missingId;
      }

      id = R.id.ll_coupon;
      LinearLayout llCoupon = ViewBindings.findChildViewById(rootView, id);
      if (llCoupon == null) {
        break missingId;
      }

      id = R.id.tv_badge_action;
      TextView tvBadgeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeAction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_action;
      TextView tvCouponAction = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAction == null) {
        break missingId;
      }

      id = R.id.tv_coupon_name;
      TextView tvCouponName = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponName == null) {
        break missingId;
      }

      id = R.id.tv_coupon_value;
      TextView tvCouponValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponValue == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root is cast again here for rootView, so both root-typed fields hold the same
      // instance.
      return new LayoutActivityCouponBinding((LinearLayout) rootView, dialogActicityBadge, flCoupon,
          ivArtWord, ivCheck, ivClose, ivDialogBadge, llBadge, llCoupon, tvBadgeAction,
          tvCouponAction, tvCouponName, tvCouponValue, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
