/*
 * Connects the activity_input_auth_code layout to code, exposing eleven required views under a
 * RelativeLayout root. Both inflate overloads end in bind, which can also be used on a root
 * inflated elsewhere. bind walks the IDs one at a time, keeping the current one in id, and leaves
 * its labeled block either by returning the finished holder or by breaking out to throw. The
 * holder is built only after every view is found, so its public fields are never null once an
 * instance exists.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alimuzaffar.lib.pin.PinEntryEditText;
import com.obviro.parent.R;

public final class ActivityInputAuthCodeBinding implements ViewBinding {
  /**
   * The layout root, handed back by getRoot; bind casts the passed view to RelativeLayout before
   * storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnNextStepActivityInputAuthCode;

  /**
   * The lookup for this ID expects a view of exactly this widget class or a subclass of it.
   */
  @NonNull
  public final PinEntryEditText etCodeActivityInputAuthCode;

  @NonNull
  public final ImageView ivBackActivityInputAuthCode;

  @NonNull
  public final LinearLayout llCodeActivityInputAuthCode;

  @NonNull
  public final LinearLayout llHeadActivityInputAuthCode;

  @NonNull
  public final ProgressBar pbActivityInputAuthCode;

  @NonNull
  public final TextView tvCodeActivityInputAuthCode;

  @NonNull
  public final TextView tvContactCustomerService;

  @NonNull
  public final TextView tvGetCodeActivityInputAuthCode;

  @NonNull
  public final TextView tvMsgActivityInputAuthCode;

  @NonNull
  public final TextView tvNumActivityInputAuthCode;

  /**
   * Only bind calls this, passing views in parameter order. Swapping two same-typed arguments,
   * such as two of the TextViews, would compile and silently misassign views.
   */
  private ActivityInputAuthCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnNextStepActivityInputAuthCode,
      @NonNull PinEntryEditText etCodeActivityInputAuthCode,
      @NonNull ImageView ivBackActivityInputAuthCode,
      @NonNull LinearLayout llCodeActivityInputAuthCode,
      @NonNull LinearLayout llHeadActivityInputAuthCode,
      @NonNull ProgressBar pbActivityInputAuthCode,
      @NonNull TextView tvCodeActivityInputAuthCode,
      @NonNull TextView tvContactCustomerService,
      @NonNull TextView tvGetCodeActivityInputAuthCode,
      @NonNull TextView tvMsgActivityInputAuthCode,
      @NonNull TextView tvNumActivityInputAuthCode) {
    this.rootView = rootView;
    this.btnNextStepActivityInputAuthCode = btnNextStepActivityInputAuthCode;
    this.etCodeActivityInputAuthCode = etCodeActivityInputAuthCode;
    this.ivBackActivityInputAuthCode = ivBackActivityInputAuthCode;
    this.llCodeActivityInputAuthCode = llCodeActivityInputAuthCode;
    this.llHeadActivityInputAuthCode = llHeadActivityInputAuthCode;
    this.pbActivityInputAuthCode = pbActivityInputAuthCode;
    this.tvCodeActivityInputAuthCode = tvCodeActivityInputAuthCode;
    this.tvContactCustomerService = tvContactCustomerService;
    this.tvGetCodeActivityInputAuthCode = tvGetCodeActivityInputAuthCode;
    this.tvMsgActivityInputAuthCode = tvMsgActivityInputAuthCode;
    this.tvNumActivityInputAuthCode = tvNumActivityInputAuthCode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attach false, so the result has no parent and the root's
    // layout_ attributes go unused.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputAuthCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for it. attach stays false so
    // inflate returns the new root, not parent.
    View root = inflater.inflate(R.layout.activity_input_auth_code, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputAuthCodeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // The checks follow the field names alphabetically, so when several views are missing the
      // error names whichever comes first.
      id = R.id.btn_next_step_activity_input_auth_code;
      Button btnNextStepActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStepActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.et_code_activity_input_auth_code;
      // Assigning to PinEntryEditText casts the found view; a different view class under this ID
      // fails with ClassCastException rather than the missing-view error.
      PinEntryEditText etCodeActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (etCodeActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_input_auth_code;
      ImageView ivBackActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityInputAuthCode == null) {
        break missingId;
      }

      // findChildViewById looks only below rootView, so an ID set on rootView itself is not found
      // and counts as missing.
      id = R.id.ll_code_activity_input_auth_code;
      LinearLayout llCodeActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (llCodeActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.ll_head_activity_input_auth_code;
      LinearLayout llHeadActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (llHeadActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.pb_activity_input_auth_code;
      ProgressBar pbActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (pbActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_code_activity_input_auth_code;
      TextView tvCodeActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCodeActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_contact_customer_service;
      TextView tvContactCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomerService == null) {
        break missingId;
      }

      id = R.id.tv_get_code_activity_input_auth_code;
      TextView tvGetCodeActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCodeActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_msg_activity_input_auth_code;
      TextView tvMsgActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgActivityInputAuthCode == null) {
        break missingId;
      }

      id = R.id.tv_num_activity_input_auth_code;
      TextView tvNumActivityInputAuthCode = ViewBindings.findChildViewById(rootView, id);
      if (tvNumActivityInputAuthCode == null) {
        break missingId;
      }

      // Only reached when all eleven lookups succeeded; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new ActivityInputAuthCodeBinding((RelativeLayout) rootView,
          btnNextStepActivityInputAuthCode, etCodeActivityInputAuthCode,
          ivBackActivityInputAuthCode, llCodeActivityInputAuthCode, llHeadActivityInputAuthCode,
          pbActivityInputAuthCode, tvCodeActivityInputAuthCode, tvContactCustomerService,
          tvGetCodeActivityInputAuthCode, tvMsgActivityInputAuthCode, tvNumActivityInputAuthCode);
    }
    // Reached only by a break, so id holds the ID that failed; getResourceName turns it into a
    // package:id/entry string.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tv_contact_customer_service produces a message ending in
    // :id/tv_contact_customer_service.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
