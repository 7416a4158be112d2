/*
 * Binds the activity_set_password layout, rooted in a ConstraintLayout, to thirteen typed fields,
 * including an EditText, a ProgressBar, two rule TextViews and a nested ConstraintLayout. Either
 * inflate overload creates the tree, attaches it to a parent only when asked, and passes the root
 * to bind. bind looks up each id under the root in a fixed order and calls the private constructor
 * only once every view has been found, so no field is ever null. The first missing view aborts the
 * process with an exception naming its id.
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

public final class ActivitySetPasswordBinding implements ViewBinding {
  /**
   * The outer ConstraintLayout returned by getRoot; it is a separate object from the nested
   * layoutSetPassword field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNewPassword;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEye;

  /**
   * layoutBottom and layoutTop are typed only as View, so callers get only the View API from them
   * unless they cast.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final LinearLayout layoutInputNewPassword;

  /**
   * A ConstraintLayout found beneath the root, not the root itself; the lookup searches the root's
   * children, so the two are distinct views.
   */
  @NonNull
  public final ConstraintLayout layoutSetPassword;

  @NonNull
  public final View layoutTop;

  @NonNull
  public final ProgressBar pbAccount;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView tvUpdatePassword;

  @NonNull
  public final TextView tvUpdatePasswordTips;

  /**
   * Private, so instances exist only through bind, which has already ruled out null arguments.
   */
  private ActivitySetPasswordBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnOk,
      @NonNull EditText etInputNewPassword, @NonNull ImageView ivBack, @NonNull ImageView ivEye,
      @NonNull View layoutBottom, @NonNull LinearLayout layoutInputNewPassword,
      @NonNull ConstraintLayout layoutSetPassword, @NonNull View layoutTop,
      @NonNull ProgressBar pbAccount, @NonNull TextView rule1, @NonNull TextView rule2,
      @NonNull TextView tvUpdatePassword, @NonNull TextView tvUpdatePasswordTips) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etInputNewPassword = etInputNewPassword;
    this.ivBack = ivBack;
    this.ivEye = ivEye;
    this.layoutBottom = layoutBottom;
    this.layoutInputNewPassword = layoutInputNewPassword;
    this.layoutSetPassword = layoutSetPassword;
    this.layoutTop = layoutTop;
    this.pbAccount = pbAccount;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.tvUpdatePassword = tvUpdatePassword;
    this.tvUpdatePasswordTips = tvUpdatePasswordTips;
  }

  /**
   * Returns the root narrowed to ConstraintLayout, consistent with bind's cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root so bind can search it; the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_password, parent, false);
    // Attaching requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, and ClassCastException if rootView is not a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivitySetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Assigning id before each lookup means it names the failing view when the block is left.
      // For example, if iv_eye and rule_2 are both absent, iv_eye is checked first and is the only
      // name reported.
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_new_password;
      EditText etInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputNewPassword == null) {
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

      id = R.id.layout_input_new_password;
      LinearLayout layoutInputNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutInputNewPassword == null) {
        break missingId;
      }

      id = R.id.layout_set_password;
      ConstraintLayout layoutSetPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetPassword == null) {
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

      id = R.id.tv_update_password;
      TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      id = R.id.tv_update_password_tips;
      TextView tvUpdatePasswordTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePasswordTips == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeeded; the cast fixes the root's type for the
      // private field.
      return new ActivitySetPasswordBinding((ConstraintLayout) rootView, btnOk,
          etInputNewPassword, ivBack, ivEye, layoutBottom, layoutInputNewPassword,
          layoutSetPassword, layoutTop, pbAccount, rule1, rule2, tvUpdatePassword,
          tvUpdatePasswordTips);
    }
    // Resolves the integer id to its resource name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here keeps bind from ever returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
