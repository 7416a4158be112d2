/*
 * Binds the views of the activity_update_password layout to typed fields, so callers reach each
 * view without repeated id lookups. Callers either use one of the inflate methods, which inflate
 * the layout and pass the root to bind, or call bind directly on a root they already inflated.
 * bind looks up all seventeen required child views in a fixed order and builds an instance only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was absent. getRoot
 * then returns the same root that bind received.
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
 * The constructor is private, so instances are created only by bind, and every public field is
 * final, so the view references stay fixed for the life of the binding.
 */
public final class ActivityUpdatePasswordBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; bind casts it to ConstraintLayout, so
   * a layout with any other root class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNewPassword;

  @NonNull
  public final EditText etInputOldPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEyeInputNewPwd;

  @NonNull
  public final ImageView ivEyeInputOldPwd;

  /**
   * Typed as plain View, so the layout may put any view class under layout_bottom, and only View
   * methods are reachable through this field.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final LinearLayout layoutInputNewPassword;

  @NonNull
  public final LinearLayout layoutInputOldPassword;

  @NonNull
  public final View layoutTop;

  /**
   * Found by id like the other fields and held apart from rootView; the element with id
   * layout_update_password must be a ConstraintLayout, or bind fails with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout layoutUpdatePassword;

  @NonNull
  public final ProgressBar pbAccount;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView tvNewPassword;

  @NonNull
  public final TextView tvOldPassword;

  @NonNull
  public final TextView tvUpdatePassword;

  private ActivityUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnOk, @NonNull EditText etInputNewPassword,
      @NonNull EditText etInputOldPassword, @NonNull ImageView ivBack,
      @NonNull ImageView ivEyeInputNewPwd, @NonNull ImageView ivEyeInputOldPwd,
      @NonNull View layoutBottom, @NonNull LinearLayout layoutInputNewPassword,
      @NonNull LinearLayout layoutInputOldPassword, @NonNull View layoutTop,
      @NonNull ConstraintLayout layoutUpdatePassword, @NonNull ProgressBar pbAccount,
      @NonNull TextView rule1, @NonNull TextView rule2, @NonNull TextView tvNewPassword,
      @NonNull TextView tvOldPassword, @NonNull TextView tvUpdatePassword) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputNewPassword = etInputNewPassword;
    this.etInputOldPassword = etInputOldPassword;
    this.ivBack = ivBack;
    this.ivEyeInputNewPwd = ivEyeInputNewPwd;
    this.ivEyeInputOldPwd = ivEyeInputOldPwd;
    this.layoutBottom = layoutBottom;
    this.layoutInputNewPassword = layoutInputNewPassword;
    this.layoutInputOldPassword = layoutInputOldPassword;
    this.layoutTop = layoutTop;
    this.layoutUpdatePassword = layoutUpdatePassword;
    this.pbAccount = pbAccount;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.tvNewPassword = tvNewPassword;
    this.tvOldPassword = tvOldPassword;
    this.tvUpdatePassword = tvUpdatePassword;
  }

  /**
   * Returns exactly the view passed to bind, the tree that all the public fields point into.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent-specific layout params are built for the root and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can create layout params
    // suited to that parent without adding the view; attaching happens separately below.
    View root = inflater.inflate(R.layout.activity_update_password, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, which needs a non-null parent; the root is added
      // before bind, so bind sees the same tree in both cases.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdatePasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return, and falls through
    // to the throw with id still holding the id that failed.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first one in this
      // sequence is reported.
      id = R.id.btn_ok;
      // findChildViewById returns a generic type, so a view of the wrong class under this id
      // throws ClassCastException at this assignment instead of yielding null.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_new_password;
      EditText etInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputNewPassword == null) {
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

      id = R.id.iv_eye_input_new_pwd;
      ImageView ivEyeInputNewPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeInputNewPwd == null) {
        break missingId;
      }

      id = R.id.iv_eye_input_old_pwd;
      ImageView ivEyeInputOldPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyeInputOldPwd == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      View layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layout_input_new_password;
      LinearLayout layoutInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNewPassword == null) {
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

      id = R.id.layout_update_password;
      ConstraintLayout layoutUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdatePassword == null) {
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

      id = R.id.tv_new_password;
      TextView tvNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvNewPassword == null) {
        break missingId;
      }

      id = R.id.tv_old_password;
      TextView tvOldPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvOldPassword == null) {
        break missingId;
      }

      id = R.id.tv_update_password;
      TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; the cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new ActivityUpdatePasswordBinding((ConstraintLayout) rootView, btnOk,
          etInputNewPassword, etInputOldPassword, ivBack, ivEyeInputNewPwd, ivEyeInputOldPwd,
          layoutBottom, layoutInputNewPassword, layoutInputOldPassword, layoutTop,
          layoutUpdatePassword, pbAccount, rule1, rule2, tvNewPassword, tvOldPassword,
          tvUpdatePassword);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example "com.obviro.parent:id/btn_ok", naming
    // the view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
