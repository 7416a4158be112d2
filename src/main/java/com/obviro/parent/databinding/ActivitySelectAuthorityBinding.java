/*
 * Wraps the activity_select_authority layout so callers reach its eleven child views through typed
 * final fields instead of repeated id lookups. Either inflate overload builds the view tree,
 * optionally adds it to a parent, and hands the root to bind. bind resolves every child id under
 * that root and only then calls the private constructor, so a returned object has all fields
 * filled. If any child is missing, bind throws before an object exists and names the first absent
 * id in its lookup order.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivitySelectAuthorityBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reachable only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is final and set once by the constructor, so it refers to the same
   * view for the life of this binding and is never null once bind has succeeded.
   */
  @NonNull
  public final Button btnOkActivitySelectAuthority;

  @NonNull
  public final CheckBox cbOpenActivitySelectAuthority;

  /**
   * The three CheckBoxes are separate widgets, and nothing in this class links their checked
   * states, so any rule between them must be kept by the caller.
   */
  @NonNull
  public final CheckBox cbOpenFamilyTeacher;

  @NonNull
  public final CheckBox cbSecretActivitySelectAuthority;

  @NonNull
  public final SquareImageView ivBackActivitySelectAuthority;

  @NonNull
  public final LinearLayout llOpenActivitySelectAuthority;

  @NonNull
  public final LinearLayout llOpenFamilyTeacher;

  @NonNull
  public final LinearLayout llSecretActivitySelectAuthority;

  @NonNull
  public final TextView titleActivityAuthority;

  @NonNull
  public final Toolbar toolbarPublishSelectAuthority;

  @NonNull
  public final TextView tvTips;

  /**
   * Private, so bind is the only way to get an instance; it stores views that bind has already
   * checked and does no checks of its own.
   */
  private ActivitySelectAuthorityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOkActivitySelectAuthority,
      @NonNull CheckBox cbOpenActivitySelectAuthority, @NonNull CheckBox cbOpenFamilyTeacher,
      @NonNull CheckBox cbSecretActivitySelectAuthority,
      @NonNull SquareImageView ivBackActivitySelectAuthority,
      @NonNull LinearLayout llOpenActivitySelectAuthority,
      @NonNull LinearLayout llOpenFamilyTeacher,
      @NonNull LinearLayout llSecretActivitySelectAuthority,
      @NonNull TextView titleActivityAuthority, @NonNull Toolbar toolbarPublishSelectAuthority,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.btnOkActivitySelectAuthority = btnOkActivitySelectAuthority;
    this.cbOpenActivitySelectAuthority = cbOpenActivitySelectAuthority;
    this.cbOpenFamilyTeacher = cbOpenFamilyTeacher;
    this.cbSecretActivitySelectAuthority = cbSecretActivitySelectAuthority;
    this.ivBackActivitySelectAuthority = ivBackActivitySelectAuthority;
    this.llOpenActivitySelectAuthority = llOpenActivitySelectAuthority;
    this.llOpenFamilyTeacher = llOpenFamilyTeacher;
    this.llSecretActivitySelectAuthority = llSecretActivitySelectAuthority;
    this.titleActivityAuthority = titleActivityAuthority;
    this.toolbarPublishSelectAuthority = toolbarPublishSelectAuthority;
    this.tvTips = tvTips;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, which matches the cast bind applies to
   * the root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not generated from any container.
   */
  @NonNull
  public static ActivitySelectAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true: the parent only supplies layout params here,
    // and the explicit addView below does the attaching, so bind receives the inflated root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_select_authority, parent, false);
    // When attachToParent is true, parent must be non-null, or addView fails with
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException for a missing child, and with ClassCastException if rootView
   * is not a LinearLayout.
   */
  @NonNull
  public static ActivitySelectAuthorityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The label has the same name as the String local declared after the block; Java keeps labels
    // in their own namespace, so the two do not clash.
    missingId: {
      // Setting id before each lookup leaves it holding the id that failed when the block is left
      // early. For example, if cb_open_family_teacher and tv_tips are both absent, the break
      // happens at cb_open_family_teacher, so only that name appears in the error.
      id = R.id.btn_ok_activity_select_authority;
      Button btnOkActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (btnOkActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.cb_open_activity_select_authority;
      CheckBox cbOpenActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.cb_open_family_teacher;
      CheckBox cbOpenFamilyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (cbOpenFamilyTeacher == null) {
        break missingId;
      }

      id = R.id.cb_secret_activity_select_authority;
      CheckBox cbSecretActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (cbSecretActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_select_authority;
      SquareImageView ivBackActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.ll_open_activity_select_authority;
      LinearLayout llOpenActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llOpenActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.ll_open_family_teacher;
      LinearLayout llOpenFamilyTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llOpenFamilyTeacher == null) {
        break missingId;
      }

      id = R.id.ll_secret_activity_select_authority;
      LinearLayout llSecretActivitySelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (llSecretActivitySelectAuthority == null) {
        break missingId;
      }

      id = R.id.title_activity_authority;
      TextView titleActivityAuthority = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityAuthority == null) {
        break missingId;
      }

      id = R.id.toolbar_publish_select_authority;
      Toolbar toolbarPublishSelectAuthority = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPublishSelectAuthority == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all eleven lookups found a view; the cast assumes the layout root is a
      // LinearLayout.
      return new ActivitySelectAuthorityBinding((LinearLayout) rootView,
          btnOkActivitySelectAuthority, cbOpenActivitySelectAuthority, cbOpenFamilyTeacher,
          cbSecretActivitySelectAuthority, ivBackActivitySelectAuthority,
          llOpenActivitySelectAuthority, llOpenFamilyTeacher, llSecretActivitySelectAuthority,
          titleActivityAuthority, toolbarPublishSelectAuthority, tvTips);
    }
    // Turns the numeric id into its resource name so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here keeps the @NonNull contract, because bind never returns a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
