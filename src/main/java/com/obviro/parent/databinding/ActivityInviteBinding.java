/*
 * Binds the activity_invite layout's root LinearLayout and nine required children to final fields.
 * The inflate overloads build the view tree and delegate to bind. bind walks the ids in a fixed
 * order and aborts at the first one it cannot find, reporting that id's resource name. A binding
 * exists only when all nine lookups succeed, so callers may use every field without null checks.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityInviteBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns this same instance on every call.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarInvite;

  @NonNull
  public final ConstraintLayout clRelationActivityInvite;

  @NonNull
  public final EditText etPhoneActivityInvite;

  @NonNull
  public final EditText etRelationActivityInvite;

  @NonNull
  public final Button familyInviteAction;

  /**
   * Declared with the library's SquareImageView type, so bind fails with ClassCastException if the
   * view under this id has an incompatible class.
   */
  @NonNull
  public final SquareImageView finishInvite;

  @NonNull
  public final ImageView ivChildActivityInvite;

  @NonNull
  public final ImageView ivPhoneActivityInvite;

  @NonNull
  public final Toolbar toolbarInvite;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private ActivityInviteBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarInvite,
      @NonNull ConstraintLayout clRelationActivityInvite,
      @NonNull EditText etPhoneActivityInvite, @NonNull EditText etRelationActivityInvite,
      @NonNull Button familyInviteAction, @NonNull SquareImageView finishInvite,
      @NonNull ImageView ivChildActivityInvite, @NonNull ImageView ivPhoneActivityInvite,
      @NonNull Toolbar toolbarInvite) {
    this.rootView = rootView;
    this.appbarInvite = appbarInvite;
    this.clRelationActivityInvite = clRelationActivityInvite;
    this.etPhoneActivityInvite = etPhoneActivityInvite;
    this.etRelationActivityInvite = etRelationActivityInvite;
    this.familyInviteAction = familyInviteAction;
    this.finishInvite = finishInvite;
    this.ivChildActivityInvite = ivChildActivityInvite;
    this.ivPhoneActivityInvite = ivPhoneActivityInvite;
    this.toolbarInvite = toolbarInvite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the detached case: no parent is used for layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so the inflater returns the layout's own root, which bind
    // must receive. When attachToParent is set, the root is added to parent by hand right after,
    // giving the same end result.
    View root = inflater.inflate(R.layout.activity_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Every failed check jumps past the return to the code after this block, carrying in id the
    // lookup that failed.
    missingId: {
      id = R.id.appbar_invite;
      AppBarLayout appbarInvite = ViewBindings.findChildViewById(rootView, id);
      if (appbarInvite == null) {
        break missingId;
      }

      id = R.id.cl_relation_activity_invite;
      ConstraintLayout clRelationActivityInvite = ViewBindings.findChildViewById(rootView, id);
      if (clRelationActivityInvite == null) {
        break missingId;
      }

      id = R.id.et_phone_activity_invite;
      EditText etPhoneActivityInvite = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneActivityInvite == null) {
        break missingId;
      }

      id = R.id.et_relation_activity_invite;
      EditText etRelationActivityInvite = ViewBindings.findChildViewById(rootView, id);
      if (etRelationActivityInvite == null) {
        break missingId;
      }

      id = R.id.family_invite_action;
      Button familyInviteAction = ViewBindings.findChildViewById(rootView, id);
      if (familyInviteAction == null) {
        break missingId;
      }

      id = R.id.finish_invite;
      SquareImageView finishInvite = ViewBindings.findChildViewById(rootView, id);
      if (finishInvite == null) {
        break missingId;
      }

      id = R.id.iv_child_activity_invite;
      ImageView ivChildActivityInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivChildActivityInvite == null) {
        break missingId;
      }

      id = R.id.iv_phone_activity_invite;
      ImageView ivPhoneActivityInvite = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoneActivityInvite == null) {
        break missingId;
      }

      // Last lookup: if only toolbar_invite is missing, the eight views found before it are
      // discarded and the message names toolbar_invite alone.
      id = R.id.toolbar_invite;
      Toolbar toolbarInvite = ViewBindings.findChildViewById(rootView, id);
      if (toolbarInvite == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout, matching getRoot's return type.
      return new ActivityInviteBinding((LinearLayout) rootView, appbarInvite,
          clRelationActivityInvite, etPhoneActivityInvite, etRelationActivityInvite,
          familyInviteAction, finishInvite, ivChildActivityInvite, ivPhoneActivityInvite,
          toolbarInvite);
    }
    // Resolves the failing id to its package:type/name string for the exception text, e.g. ending
    // in id/appbar_invite when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
