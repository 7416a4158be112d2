/*
 * Collects the views of the activity_account_secure layout, under a ConstraintLayout root, into
 * final fields. inflate builds the layout and forwards its root to bind, which looks up nine child
 * ids in a fixed order; the first one missing ends the search and is reported by name in a
 * NullPointerException. When all are present, the private constructor stores them along with the
 * root, and the object keeps them unchanged.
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

public final class ActivityAccountSecureBinding implements ViewBinding {
  /**
   * Same object bind was given; the cast there requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ConstraintLayout layoutAccountSecure;

  /**
   * Declared as plain View, like layoutTop, so no subclass methods are reachable without a cast.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final LinearLayout layoutCancelAccount;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final LinearLayout layoutUpdateNumber;

  @NonNull
  public final LinearLayout layoutUpdatePassword;

  @NonNull
  public final TextView tvAccountSecure;

  @NonNull
  public final TextView tvSelectAction;

  /**
   * Only bind calls this, passing nine non-null children plus the root.
   */
  private ActivityAccountSecureBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull ConstraintLayout layoutAccountSecure, @NonNull View layoutBottom,
      @NonNull LinearLayout layoutCancelAccount, @NonNull View layoutTop,
      @NonNull LinearLayout layoutUpdateNumber, @NonNull LinearLayout layoutUpdatePassword,
      @NonNull TextView tvAccountSecure, @NonNull TextView tvSelectAction) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutAccountSecure = layoutAccountSecure;
    this.layoutBottom = layoutBottom;
    this.layoutCancelAccount = layoutCancelAccount;
    this.layoutTop = layoutTop;
    this.layoutUpdateNumber = layoutUpdateNumber;
    this.layoutUpdatePassword = layoutUpdatePassword;
    this.tvAccountSecure = tvAccountSecure;
    this.tvSelectAction = tvSelectAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root is left without a parent.
   */
  @NonNull
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the return value is the layout root, not parent, which is the view
    // bind expects.
    View root = inflater.inflate(R.layout.activity_account_secure, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root holding these ids as descendants; an id on the root itself is not matched by
   * findChildViewById.
   */
  @NonNull
  public static ActivityAccountSecureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Leaving this block by break is the only way to reach the throw below, and id then names the
    // lookup that returned null.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_account_secure;
      ConstraintLayout layoutAccountSecure = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccountSecure == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_cancel_account;
      LinearLayout layoutCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCancelAccount == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_update_number;
      LinearLayout layoutUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateNumber == null) {
        break missingId;
      }

      id = R.id.layout_update_password;
      LinearLayout layoutUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tv_account_secure;
      TextView tvAccountSecure = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSecure == null) {
        break missingId;
      }

      id = R.id.tv_select_action;
      TextView tvSelectAction = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAction == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new ActivityAccountSecureBinding((ConstraintLayout) rootView, ivBack,
          layoutAccountSecure, layoutBottom, layoutCancelAccount, layoutTop, layoutUpdateNumber,
          layoutUpdatePassword, tvAccountSecure, tvSelectAction);
    }
    // If layout_top and tv_select_action were both absent, layout_top is reported, since it is
    // searched first; getResourceName gives its package:id/layout_top name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
