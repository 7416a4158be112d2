/*
 * Gives typed access to thirteen views of one ConstraintLayout-rooted layout; three of them are
 * ConstraintLayout containers and two are bound as plain View. The inflate overloads create the
 * view tree and pass its root to bind. bind searches for each ID in turn and builds the binding
 * only if every search succeeds; otherwise it throws, naming the first ID not found. The
 * references are final and fixed at construction.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivityChooseVerifyMethodBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as ConstraintLayout, the same type bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Bound as plain View, so only View methods are available on it without a cast by the caller.
   */
  @NonNull
  public final View layoutBottom;

  /**
   * Bound with the ConstraintLayout type, so a view with this ID of any other class makes the
   * lookup in bind fail with ClassCastException instead of returning null.
   */
  @NonNull
  public final ConstraintLayout layoutChooseVerifyMethod;

  @NonNull
  public final ConstraintLayout layoutPasswordVerify;

  @NonNull
  public final ConstraintLayout layoutSmsVerify;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final TextView tvContactService;

  @NonNull
  public final TextView tvPasswordTips;

  @NonNull
  public final TextView tvPasswordVerify;

  @NonNull
  public final TextView tvSmsTips;

  @NonNull
  public final TextView tvSmsVerify;

  @NonNull
  public final TextView tvVerifyStatus;

  @NonNull
  public final TextView tvVerifyTips;

  /**
   * Private; bind is its only caller. Eight parameters are TextView and three are
   * ConstraintLayout, so an argument swap compiles unnoticed; the parameter order must match the
   * call in bind.
   */
  private ActivityChooseVerifyMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull View layoutBottom,
      @NonNull ConstraintLayout layoutChooseVerifyMethod,
      @NonNull ConstraintLayout layoutPasswordVerify, @NonNull ConstraintLayout layoutSmsVerify,
      @NonNull View layoutTop, @NonNull TextView tvContactService,
      @NonNull TextView tvPasswordTips, @NonNull TextView tvPasswordVerify,
      @NonNull TextView tvSmsTips, @NonNull TextView tvSmsVerify, @NonNull TextView tvVerifyStatus,
      @NonNull TextView tvVerifyTips) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutChooseVerifyMethod = layoutChooseVerifyMethod;
    this.layoutPasswordVerify = layoutPasswordVerify;
    this.layoutSmsVerify = layoutSmsVerify;
    this.layoutTop = layoutTop;
    this.tvContactService = tvContactService;
    this.tvPasswordTips = tvPasswordTips;
    this.tvPasswordVerify = tvPasswordVerify;
    this.tvSmsTips = tvSmsTips;
    this.tvSmsVerify = tvSmsVerify;
    this.tvVerifyStatus = tvVerifyStatus;
    this.tvVerifyTips = tvVerifyTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseVerifyMethodBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, leaving the new root detached and
    // without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseVerifyMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so inflate returns the layout root rather than the
    // parent. A true attachToParent then adds that root by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_verify_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseVerifyMethodBinding bind(@NonNull View rootView) {
    // Each lookup leaves id set, so the first missing view can be reported below.
    int id;
    // A null from any lookup breaks out of this labeled block with id still set, skipping the
    // return and reaching the throw below.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_choose_verify_method;
      // The three ConstraintLayout lookups run in the order choose, password, sms. With
      // layout_choose_verify_method present and layout_password_verify missing, id stops at
      // R.id.layout_password_verify, and layout_sms_verify is never searched.
      ConstraintLayout layoutChooseVerifyMethod = ViewBindings.findChildViewById(rootView, id);
      if (layoutChooseVerifyMethod == null) {
        break missingId;
      }

      id = R.id.layout_password_verify;
      ConstraintLayout layoutPasswordVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutPasswordVerify == null) {
        break missingId;
      }

      id = R.id.layout_sms_verify;
      ConstraintLayout layoutSmsVerify = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmsVerify == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.tv_contact_service;
      TextView tvContactService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactService == null) {
        break missingId;
      }

      id = R.id.tv_password_tips;
      TextView tvPasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTips == null) {
        break missingId;
      }

      id = R.id.tv_password_verify;
      TextView tvPasswordVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordVerify == null) {
        break missingId;
      }

      id = R.id.tv_sms_tips;
      TextView tvSmsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsTips == null) {
        break missingId;
      }

      id = R.id.tv_sms_verify;
      TextView tvSmsVerify = ViewBindings.findChildViewById(rootView, id);
      if (tvSmsVerify == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      id = R.id.tv_verify_tips;
      TextView tvVerifyTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyTips == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityChooseVerifyMethodBinding((ConstraintLayout) rootView, ivBack,
          layoutBottom, layoutChooseVerifyMethod, layoutPasswordVerify, layoutSmsVerify, layoutTop,
          tvContactService, tvPasswordTips, tvPasswordVerify, tvSmsTips, tvSmsVerify, tvVerifyStatus,
          tvVerifyTips);
    }
    // Converts the numeric ID of the first missing view into its resource name so the message
    // identifies it.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need not catch it; an incomplete layout fails here when binding rather
    // than later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
