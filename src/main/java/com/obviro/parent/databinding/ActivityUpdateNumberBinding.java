/*
 * Gives typed references to the eleven child views of the activity_update_number layout, which
 * holds two EditTexts, two Buttons, a ProgressBar and text, back and layout views. inflate builds
 * the layout and hands its root to bind. bind resolves each id in a fixed order and constructs the
 * binding only when all are found, otherwise throwing with the resource name of the first one
 * missing.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ActivityUpdateNumberBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a ConstraintLayout; it is a different view from layoutUpdateNumber.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnGetCode;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etInputNumber;

  @NonNull
  public final EditText etInputSmsCode;

  @NonNull
  public final ImageView ivBack;

  /**
   * layoutBottom and layoutTop are typed as plain View, so container or widget methods need a
   * cast.
   */
  @NonNull
  public final View layoutBottom;

  @NonNull
  public final View layoutTop;

  /**
   * A ConstraintLayout found beneath the root by its own id, separate from the root view returned
   * by getRoot.
   */
  @NonNull
  public final ConstraintLayout layoutUpdateNumber;

  @NonNull
  public final ProgressBar pbAccount;

  @NonNull
  public final TextView tvUpdateNumber;

  @NonNull
  public final TextView tvUpdateNumberTips;

  private ActivityUpdateNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnGetCode, @NonNull Button btnOk, @NonNull EditText etInputNumber,
      @NonNull EditText etInputSmsCode, @NonNull ImageView ivBack, @NonNull View layoutBottom,
      @NonNull View layoutTop, @NonNull ConstraintLayout layoutUpdateNumber,
      @NonNull ProgressBar pbAccount, @NonNull TextView tvUpdateNumber,
      @NonNull TextView tvUpdateNumberTips) {
    this.rootView = rootView;
    this.btnGetCode = btnGetCode;
    this.btnOk = btnOk;
    this.etInputNumber = etInputNumber;
    this.etInputSmsCode = etInputSmsCode;
    this.ivBack = ivBack;
    this.layoutBottom = layoutBottom;
    this.layoutTop = layoutTop;
    this.layoutUpdateNumber = layoutUpdateNumber;
    this.pbAccount = pbAccount;
    this.tvUpdateNumber = tvUpdateNumber;
    this.tvUpdateNumberTips = tvUpdateNumberTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpdateNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpdateNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_update_number, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpdateNumberBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // The lookup order below sets which id is reported. If both et_input_sms_code and pb_account
    // are missing, et_input_sms_code is named because it is checked earlier.
    missingId: {
      id = R.id.btn_get_code;
      // findChildViewById returns null when no view beneath rootView has the id; rootView itself
      // is never matched.
      Button btnGetCode = ViewBindings.findChildViewById(rootView, id);
      if (btnGetCode == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_input_number;
      EditText etInputNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputNumber == null) {
        break missingId;
      }

      id = R.id.et_input_sms_code;
      EditText etInputSmsCode = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.layout_top;
      View layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layout_update_number;
      // A view with this id must exist beneath the root; the root ConstraintLayout itself does not
      // satisfy this lookup.
      ConstraintLayout layoutUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (layoutUpdateNumber == null) {
        break missingId;
      }

      id = R.id.pb_account;
      ProgressBar pbAccount = ViewBindings.findChildViewById(rootView, id);
      if (pbAccount == null) {
        break missingId;
      }

      id = R.id.tv_update_number;
      TextView tvUpdateNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumber == null) {
        break missingId;
      }

      id = R.id.tv_update_number_tips;
      TextView tvUpdateNumberTips = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateNumberTips == null) {
        break missingId;
      }

      // Built only after all eleven lookups succeed; throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new ActivityUpdateNumberBinding((ConstraintLayout) rootView, btnGetCode, btnOk,
          etInputNumber, etInputSmsCode, ivBack, layoutBottom, layoutTop, layoutUpdateNumber,
          pbAccount, tvUpdateNumber, tvUpdateNumberTips);
    }
    // Turns the failing int id into a package:id/name string, so a missing btn_ok yields a message
    // ending in id/btn_ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
