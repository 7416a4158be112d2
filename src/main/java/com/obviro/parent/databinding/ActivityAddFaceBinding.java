/*
 * Wraps the activity_add_face layout in an object whose final fields hold its thirteen child
 * views, including an AppBarLayout and an appcompat Toolbar, along with its LinearLayout root. The
 * inflate methods build the tree from the layout resource and pass the root to bind. bind looks up
 * each required id in a fixed order, and only when all are found does it hand them to the private
 * constructor. If an id is missing, it throws a NullPointerException that names that id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityAddFaceBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout; getRoot exposes it with that narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivFace;

  @NonNull
  public final ImageView ivRoleNext;

  @NonNull
  public final LinearLayout llChoose;

  @NonNull
  public final LinearLayout llPrivacy;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final TextView pageTitle;

  /**
   * Declared as the androidx.appcompat Toolbar, so the view with this id must be that class and
   * not the platform android.widget.Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemove;

  @NonNull
  public final TextView tvRole;

  @NonNull
  public final TextView tvUpload;

  /**
   * Reached only from bind, after each argument has been checked against null.
   */
  private ActivityAddFaceBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SquareImageView finishPage, @NonNull ImageView ivFace, @NonNull ImageView ivRoleNext,
      @NonNull LinearLayout llChoose, @NonNull LinearLayout llPrivacy, @NonNull LinearLayout llTips,
      @NonNull TextView pageTitle, @NonNull Toolbar toolbar, @NonNull TextView tvName,
      @NonNull TextView tvRemove, @NonNull TextView tvRole, @NonNull TextView tvUpload) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.finishPage = finishPage;
    this.ivFace = ivFace;
    this.ivRoleNext = ivRoleNext;
    this.llChoose = llChoose;
    this.llPrivacy = llPrivacy;
    this.llTips = llTips;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
    this.tvName = tvName;
    this.tvRemove = tvRemove;
    this.tvRole = tvRole;
    this.tvUpload = tvUpload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only so layout params match it; attaching is done separately below so that
    // inflate still returns this layout's root for bind.
    View root = inflater.inflate(R.layout.activity_add_face, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since the attachment is a direct call on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFaceBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // A failed lookup leaves id set to the id just tried and jumps past the return. For example,
    // if appbar through tv_role are all found but tv_upload is not, the exception names tv_upload.
    missingId: {
      id = R.id.appbar;
      // Searches only below rootView and casts the result to AppBarLayout, so a view with this id
      // of another class throws ClassCastException rather than giving null.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_face;
      ImageView ivFace = ViewBindings.findChildViewById(rootView, id);
      if (ivFace == null) {
        break missingId;
      }

      id = R.id.iv_role_next;
      ImageView ivRoleNext = ViewBindings.findChildViewById(rootView, id);
      if (ivRoleNext == null) {
        break missingId;
      }

      id = R.id.ll_choose;
      LinearLayout llChoose = ViewBindings.findChildViewById(rootView, id);
      if (llChoose == null) {
        break missingId;
      }

      id = R.id.ll_privacy;
      LinearLayout llPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      id = R.id.tv_role;
      TextView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.tv_upload;
      TextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      // Casting to LinearLayout requires the layout's top element to be one; bind accepts any
      // View, so a tree with a different root fails here.
      return new ActivityAddFaceBinding((LinearLayout) rootView, appbar, finishPage, ivFace,
          ivRoleNext, llChoose, llPrivacy, llTips, pageTitle, toolbar, tvName, tvRemove, tvRole,
          tvUpload);
    }
    // getResourceName gives the package:type/entry form of the id, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
