/*
 * Connects the activity_input_pwd layout to code, exposing twelve required views under a
 * RelativeLayout root. The one-argument inflate delegates to the three-argument one, which
 * inflates the layout and passes its root to bind. bind checks the IDs in alphabetical order of
 * field name inside a labeled block. If every view is found it returns the holder; any missing
 * view breaks out to a NullPointerException naming that ID.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivityInputPwdBinding implements ViewBinding {
  /**
   * getRoot returns this; it is typed RelativeLayout because bind casts the passed root to that
   * class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextStepActivityInputPwd;

  @NonNull
  public final EditText etPwdActivityInputPwd;

  @NonNull
  public final ImageView ivBackActivityInputPwd;

  @NonNull
  public final ImageView ivEyesActivityInputPwd;

  @NonNull
  public final LinearLayout llHeadActivityInputPwd;

  @NonNull
  public final LinearLayout llInputActivityInputPwd;

  @NonNull
  public final ProgressBar pbActivityInputPwd;

  @NonNull
  public final TextView rule1;

  @NonNull
  public final TextView rule2;

  @NonNull
  public final TextView tvForgetActivityInputPwd;

  @NonNull
  public final TextView tvMsgActivityInputPwd;

  @NonNull
  public final TextView tvNumActivityInputPwd;

  private ActivityInputPwdBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextStepActivityInputPwd, @NonNull EditText etPwdActivityInputPwd,
      @NonNull ImageView ivBackActivityInputPwd, @NonNull ImageView ivEyesActivityInputPwd,
      @NonNull LinearLayout llHeadActivityInputPwd, @NonNull LinearLayout llInputActivityInputPwd,
      @NonNull ProgressBar pbActivityInputPwd, @NonNull TextView rule1, @NonNull TextView rule2,
      @NonNull TextView tvForgetActivityInputPwd, @NonNull TextView tvMsgActivityInputPwd,
      @NonNull TextView tvNumActivityInputPwd) {
    this.rootView = rootView;
    this.btnNextStepActivityInputPwd = btnNextStepActivityInputPwd;
    this.etPwdActivityInputPwd = etPwdActivityInputPwd;
    this.ivBackActivityInputPwd = ivBackActivityInputPwd;
    this.ivEyesActivityInputPwd = ivEyesActivityInputPwd;
    this.llHeadActivityInputPwd = llHeadActivityInputPwd;
    this.llInputActivityInputPwd = llInputActivityInputPwd;
    this.pbActivityInputPwd = pbActivityInputPwd;
    this.rule1 = rule1;
    this.rule2 = rule2;
    this.tvForgetActivityInputPwd = tvForgetActivityInputPwd;
    this.tvMsgActivityInputPwd = tvMsgActivityInputPwd;
    this.tvNumActivityInputPwd = tvNumActivityInputPwd;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with parent null and attach false; without a parent the root's layout_ attributes
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach true would return parent rather than the inflated root; passing attach
    // false and adding by hand keeps root pointing at the layout bind needs.
    View root = inflater.inflate(R.layout.activity_input_pwd, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputPwdBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checks run alphabetically by field name; with several views missing, only the first in
      // that order is reported.
      id = R.id.btn_next_step_activity_input_pwd;
      Button btnNextStepActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.et_pwd_activity_input_pwd;
      // The found view is cast to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException.
      EditText etPwdActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwdActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_input_pwd;
      ImageView ivBackActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.iv_eyes_activity_input_pwd;
      ImageView ivEyesActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (ivEyesActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.ll_head_activity_input_pwd;
      LinearLayout llHeadActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (llHeadActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.ll_input_activity_input_pwd;
      LinearLayout llInputActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (llInputActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.pb_activity_input_pwd;
      ProgressBar pbActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (pbActivityInputPwd == null) {
        break missingId;
      }

      // rule_1 and rule_2 are checked in that order, so if both are gone the error names rule_1.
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

      id = R.id.tv_forget_activity_input_pwd;
      TextView tvForgetActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvForgetActivityInputPwd == null) {
        break missingId;
      }

      id = R.id.tv_msg_activity_input_pwd;
      TextView tvMsgActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgActivityInputPwd == null) {
        break missingId;
      }

      // Final lookup: getting past it means all twelve views are present.
      id = R.id.tv_num_activity_input_pwd;
      TextView tvNumActivityInputPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvNumActivityInputPwd == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout.
      return new ActivityInputPwdBinding((RelativeLayout) rootView, btnNextStepActivityInputPwd,
          etPwdActivityInputPwd, ivBackActivityInputPwd, ivEyesActivityInputPwd,
          llHeadActivityInputPwd, llInputActivityInputPwd, pbActivityInputPwd, rule1, rule2,
          tvForgetActivityInputPwd, tvMsgActivityInputPwd, tvNumActivityInputPwd);
    }
    // id is left at the failed lookup; a missing tv_forget_activity_input_pwd, say, gives a
    // message ending in :id/tv_forget_activity_input_pwd.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
