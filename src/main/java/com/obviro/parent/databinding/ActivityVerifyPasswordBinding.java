/*
 * Binds the views of the activity_verify_password layout to typed fields for code that shows and
 * handles that screen. Callers get an instance from either inflate method, which inflates the
 * layout and hands the root to bind, or by calling bind on an existing root. bind checks twelve
 * required child views in a fixed order and constructs the binding only if all are present. When
 * one is missing it throws a NullPointerException that names the first absent id, and getRoot
 * afterwards returns the root bind was given.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/**
 * The private constructor leaves bind as the only way to make an instance, so every instance has
 * all of its fields filled.
 */
public final class ActivityVerifyPasswordBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot; bind casts it to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputOldPassword;

  @NonNull
  public final ImageView ivBack;

  /**
   * Unlike the update-password layout, which has separate eye icons per field, this layout has a
   * single ImageView under iv_eye.
   */
  @NonNull
  public final ImageView ivEye;

  /**
   * Plain View, so the layout can use any view class under layout_bottom without breaking bind.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final LinearLayout layoutInputOldPassword;

  @NonNull
  public final View layoutTop;

  /**
   * A ConstraintLayout found by id as its own field, separate from rootView; a different class
   * under layout_verify_password makes bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutVerifyPassword;

  @NonNull
  public final ProgressBar pbAccount;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView tvVerifyPassword;

  /**
   * Assigns the references only; null handling is done entirely in bind before this is called.
   */
  private ActivityVerifyPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInputOldPassword, @NonNull ImageView ivBack, @NonNull ImageView ivEye,
      @NonNull View layoutBottom, @NonNull LinearLayout layoutInputOldPassword,
      @NonNull View layoutTop, @NonNull ConstraintLayout layoutVerifyPassword,
      @NonNull ProgressBar pbAccount, @NonNull TextView rule1, @NonNull TextView rule2,
      @NonNull TextView tvVerifyPassword) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputOldPassword = etInputOldPassword;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.layoutBottom = layoutBottom;
    this.layoutInputOldPassword = layoutInputOldPassword;
    this.layoutTop = layoutTop;
    this.layoutVerifyPassword = layoutVerifyPassword;
    this.pbAccount = pbAccount;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.tvVerifyPassword = tvVerifyPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means no parent layout params are applied and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater only uses the parent for layout params;
    // the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_verify_password, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, which requires parent to be non-null; this happens
      // before bind, so bind works on the same tree either way.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Any lookup that yields null breaks out of this labelled block, skipping the return and
    // reaching the throw with id still set.
    missingId: {
      // The order of these lookups decides which id is reported when more than one view is absent:
      // the earliest one here wins.
      id = R.id.btn_ok;
      // The result type is inferred from the variable, so a view of the wrong class under btn_ok
      // throws ClassCastException here rather than returning null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_old_password;
      EditText etInputOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputOldPassword == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_eye;
      ImageView ivEye = ViewBindings.findChildViewById(rootView, id);
      if (ivEye == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_input_old_password;
      LinearLayout layoutInputOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputOldPassword == null) {
        break missingId;
      }

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_verify_password;
      ConstraintLayout layoutVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutVerifyPassword == null) {
        break missingId;
      }

      id = R.id.pb_account;
      ProgressBar pbAccount = ViewBindings.findChildViewById(rootView, id);
      if (pbAccount == null) {
        break missingId;
      }

      id = R.id.rule_1;
      TextView rule1 = ViewBindings.findChildViewById(rootView, id);
      if (rule1 == null) {
        break missingId;
      }

      id = R.id.rule_2;
      TextView rule2 = ViewBindings.findChildViewById(rootView, id);
      if (rule2 == null) {
        break missingId;
      }

      id = R.id.tv_verify_password;
      TextView tvVerifyPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPassword == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed; the root cast throws ClassCastException if the
      // inflated root is not a ConstraintLayout.
      return new ActivityVerifyPasswordBinding((ConstraintLayout) rootView, btnOk,
          etInputOldPassword, ivBack, ivEye, layoutBottom, layoutInputOldPassword, layoutTop,
          layoutVerifyPassword, pbAccount, rule1, rule2, tvVerifyPassword);
    }
    // Maps the recorded numeric id to its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
