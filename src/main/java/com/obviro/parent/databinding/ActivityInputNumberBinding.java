/*
 * Connects the activity_input_number layout to code, exposing nine required views under a
 * RelativeLayout root. inflate builds the layout and passes its root to bind. bind looks each ID
 * up beneath that root in alphabetical field order. It either returns a holder of all nine views
 * or throws a NullPointerException naming the first ID it could not find.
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

public final class ActivityInputNumberBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextstepActivityLogin;

  @NonNull
  public final EditText etPhoneActivityLogin;

  /**
   * Four ImageView fields are each matched by their own ID; because they share a type, a layout
   * that swapped two of these IDs would still bind without error.
   */
  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivDeleteActivityLogin;

  @NonNull
  public final ImageView ivHeadActivityLogin;

  @NonNull
  public final ImageView ivTxtActivityLogin;

  @NonNull
  public final LinearLayout llPhoneActivityLogin;

  @NonNull
  public final ProgressBar pbActivityLogin;

  @NonNull
  public final TextView tvPrivacy;

  /**
   * Private; bind is the only caller and passes the views in parameter order.
   */
  private ActivityInputNumberBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextstepActivityLogin, @NonNull EditText etPhoneActivityLogin,
      @NonNull ImageView ivCheck, @NonNull ImageView ivDeleteActivityLogin,
      @NonNull ImageView ivHeadActivityLogin, @NonNull ImageView ivTxtActivityLogin,
      @NonNull LinearLayout llPhoneActivityLogin, @NonNull ProgressBar pbActivityLogin,
      @NonNull TextView tvPrivacy) {
    this.rootView = rootView;
    this.btnNextstepActivityLogin = btnNextstepActivityLogin;
    this.etPhoneActivityLogin = etPhoneActivityLogin;
    this.ivCheck = ivCheck;
    this.ivDeleteActivityLogin = ivDeleteActivityLogin;
    this.ivHeadActivityLogin = ivHeadActivityLogin;
    this.ivTxtActivityLogin = ivTxtActivityLogin;
    this.llPhoneActivityLogin = llPhoneActivityLogin;
    this.pbActivityLogin = pbActivityLogin;
    this.tvPrivacy = tvPrivacy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root's layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only for layout params; attach is false so inflate returns the new root,
    // which is what bind must receive.
    View root = inflater.inflate(R.layout.activity_input_number, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputNumberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btn_nextstep_activity_login;
      // Each lookup sets id first, so the value left in id at a break is always the one that
      // failed.
      Button btnNextstepActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnNextstepActivityLogin == null) {
        break missingId;
      }

      id = R.id.et_phone_activity_login;
      // A view of another class under this ID raises ClassCastException on assignment, not the
      // missing-view error.
      EditText etPhoneActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityLogin == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_delete_activity_login;
      ImageView ivDeleteActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteActivityLogin == null) {
        break missingId;
      }

      id = R.id.iv_head_activity_login;
      ImageView ivHeadActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadActivityLogin == null) {
        break missingId;
      }

      id = R.id.iv_txt_activity_login;
      ImageView ivTxtActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivTxtActivityLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone_activity_login;
      LinearLayout llPhoneActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (llPhoneActivityLogin == null) {
        break missingId;
      }

      id = R.id.pb_activity_login;
      ProgressBar pbActivityLogin = ViewBindings.findChildViewById(rootView, id);
      if (pbActivityLogin == null) {
        break missingId;
      }

      // Last check; when it passes, all nine views exist.
      id = R.id.tv_privacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityInputNumberBinding((RelativeLayout) rootView, btnNextstepActivityLogin,
          etPhoneActivityLogin, ivCheck, ivDeleteActivityLogin, ivHeadActivityLogin,
          ivTxtActivityLogin, llPhoneActivityLogin, pbActivityLogin, tvPrivacy);
    }
    // For example, if both iv_check and tv_privacy are missing, iv_check is checked first and the
    // message ends in :id/iv_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
