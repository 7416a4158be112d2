/*
 * Holds typed references to the views of the family authority screen, built from
 * R.layout.activity_family_authority. The inflate overloads inflate that layout without attaching
 * it, optionally add it to a parent, then pass the root to bind. bind resolves each required id in
 * a fixed order. If one is absent it throws a NullPointerException naming that id; otherwise it
 * builds the binding. The root must be a LinearLayout, and every field is final, so a binding
 * holds the same views for its whole life.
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

public final class ActivityFamilyAuthorityBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * admin and normal are separate CheckBox fields; this class places no link between their checked
   * states, so any coupling between them is done by whoever uses the binding.
   */
  @NonNull
  public final CheckBox admin;

  @NonNull
  public final LinearLayout adminLayout;

  @NonNull
  public final SquareImageView finish;

  @NonNull
  public final CheckBox normal;

  @NonNull
  public final LinearLayout normalLayout;

  @NonNull
  public final Button submit;

  @NonNull
  public final TextView titleActivityAuthority;

  @NonNull
  public final Toolbar toolbar;

  private ActivityFamilyAuthorityBinding(@NonNull LinearLayout rootView, @NonNull CheckBox admin,
      @NonNull LinearLayout adminLayout, @NonNull SquareImageView finish, @NonNull CheckBox normal,
      @NonNull LinearLayout normalLayout, @NonNull Button submit,
      @NonNull TextView titleActivityAuthority, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.admin = admin;
    this.adminLayout = adminLayout;
    this.finish = finish;
    this.normal = normal;
    this.normalLayout = normalLayout;
    this.submit = submit;
    this.titleActivityAuthority = titleActivityAuthority;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyAuthorityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root is left detached and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyAuthorityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view the layout root even when a parent is supplied;
    // the parent is used only for layout params.
    View root = inflater.inflate(R.layout.activity_family_authority, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyAuthorityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break is preceded by an assignment to id, so id is always set when the code after the
    // block reads it, even though it is declared without a value.
    missingId: {
      id = R.id.admin;
      // The search covers the descendants of rootView and returns null when no view carries the
      // id, which triggers the break.
      CheckBox admin = ViewBindings.findChildViewById(rootView, id);
      if (admin == null) {
        break missingId;
      }

      id = R.id.admin_layout;
      LinearLayout adminLayout = ViewBindings.findChildViewById(rootView, id);
      if (adminLayout == null) {
        break missingId;
      }

      id = R.id.finish;
      SquareImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.normal;
      CheckBox normal = ViewBindings.findChildViewById(rootView, id);
      if (normal == null) {
        break missingId;
      }

      id = R.id.normal_layout;
      LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
      if (normalLayout == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_activity_authority;
      TextView titleActivityAuthority = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityAuthority == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to LinearLayout runs last, after all eight lookups, so a root of another type
      // fails here with ClassCastException, not with the missing-view message.
      return new ActivityFamilyAuthorityBinding((LinearLayout) rootView, admin, adminLayout, finish,
          normal, normalLayout, submit, titleActivityAuthority, toolbar);
    }
    // The id left from the failed step is turned into its full resource name; if submit were
    // missing, the message would name submit, and the six checks before it would already have
    // passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
