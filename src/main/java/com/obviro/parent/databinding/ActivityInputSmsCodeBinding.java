/*
 * Gives typed access to the views of the activity_input_sms_code layout so callers need no id
 * lookups of their own. Both inflate methods build the layout and pass its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent,
 * throwing an exception named after that id. Only when all eleven are found does it call the
 * private constructor, so every public field is non-null and never changes for the life of the
 * binding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.obviro.parent.R;

public final class ActivityInputSmsCodeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; its ConstraintLayout type comes from the cast
   * in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final PinEntryEditText etInputSmsCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final ConstraintLayout layoutInputSmsCode;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final ProgressBar pbAccount;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvGetCodeTips;

  @NonNull
  public final TextView tvSendSmsTips;

  @NonNull
  public final TextView tvVerifyStatus;

  /**
   * Private, so bind is the only way to get an instance, and bind calls this only after every
   * lookup has returned a view.
   */
  private ActivityInputSmsCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnNextStep, @NonNull PinEntryEditText etInputSmsCode,
      @NonNull ImageView ivBack, @NonNull View layoutBottom,
      @NonNull ConstraintLayout layoutInputSmsCode, @NonNull View layoutTop,
      @NonNull ProgressBar pbAccount, @NonNull TextView tvGetCode, @NonNull TextView tvGetCodeTips,
      @NonNull TextView tvSendSmsTips, @NonNull TextView tvVerifyStatus) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.etInputSmsCode = etInputSmsCode;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutInputSmsCode = layoutInputSmsCode;
    this.layoutTop = layoutTop;
    this.pbAccount = pbAccount;
    this.tvGetCode = tvGetCode;
    this.tvGetCodeTips = tvGetCodeTips;
    this.tvSendSmsTips = tvSendSmsTips;
    this.tvVerifyStatus = tvVerifyStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout params from a parent and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return the parent rather
    // than the layout's root, and bind needs the root. Passing parent still lets it build matching
    // layout params, and attaching is then done by addView below.
    View root = inflater.inflate(R.layout.activity_input_sms_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputSmsCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the failing id, which
    // skips the return. Code after the block runs only on failure.
    missingId: {
      id = R.id.btn_next_step;
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      // For example, if et_input_sms_code is absent, the break leaves id at R.id.et_input_sms_code
      // and the button already found is dropped. Only this first gap is reported, even when later
      // views are also missing.
      id = R.id.et_input_sms_code;
      PinEntryEditText etInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputSmsCode == null) {
        break missingId;
      }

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

      id = R.id.layout_input_sms_code;
      ConstraintLayout layoutInputSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputSmsCode == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.pb_account;
      ProgressBar pbAccount = ViewBindings.findChildViewById(rootView, id);
      if (pbAccount == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      id = R.id.tv_get_code_tips;
      TextView tvGetCodeTips = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeTips == null) {
        break missingId;
      }

      id = R.id.tv_send_sms_tips;
      TextView tvSendSmsTips = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSmsTips == null) {
        break missingId;
      }

      id = R.id.tv_verify_status;
      TextView tvVerifyStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyStatus == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; a root of any other type fails here with
      // a ClassCastException, not the missing-view message.
      return new ActivityInputSmsCodeBinding((ConstraintLayout) rootView, btnNextStep,
          etInputSmsCode, ivBack, layoutBottom, layoutInputSmsCode, layoutTop, pbAccount, tvGetCode,
          tvGetCodeTips, tvSendSmsTips, tvVerifyStatus);
    }
    // getResourceName turns the stored numeric id into its package:type/name form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
