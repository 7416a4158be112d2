/*
 * Gives typed, final access to the views of the activity_member_edit layout. An instance comes
 * from inflate, which inflates the layout and passes its root to bind, or from bind on a root
 * inflated elsewhere. bind finds six required views in a fixed order and builds the object only
 * when all of them are present; otherwise it throws a NullPointerException that names the first
 * absent one. The stub_no_internet view is kept as a nested DefaultNoInternetBinding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityMemberEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarMemberEdit;

  @NonNull
  public final SquareImageView finishActivityMemberEdit;

  @NonNull
  public final ProgressBar memberEditLoading;

  @NonNull
  public final RecyclerView rvActivityMemberEdit;

  /**
   * A nested binding rather than a View: bind wraps the found view with
   * DefaultNoInternetBinding.bind and keeps only the wrapper.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final Toolbar toolbarMemberEdit;

  private ActivityMemberEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarMemberEdit, @NonNull SquareImageView finishActivityMemberEdit,
      @NonNull ProgressBar memberEditLoading, @NonNull RecyclerView rvActivityMemberEdit,
      @NonNull DefaultNoInternetBinding stubNoInternet, @NonNull Toolbar toolbarMemberEdit) {
    this.rootView = rootView;
    this.appbarMemberEdit = appbarMemberEdit;
    this.finishActivityMemberEdit = finishActivityMemberEdit;
    this.memberEditLoading = memberEditLoading;
    this.rvActivityMemberEdit = rvActivityMemberEdit;
    this.stubNoInternet = stubNoInternet;
    this.toolbarMemberEdit = toolbarMemberEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and the caller must
    // attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached. When a parent is given, it only supplies layout params, and the
    // addView below does the attaching, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemberEditBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the view that was not found; e.g.
    // if appbar_member_edit is found but finish_activity_member_edit is not, the message names
    // finish_activity_member_edit and no later lookup runs.
    missingId: {
      id = R.id.appbar_member_edit;
      AppBarLayout appbarMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (appbarMemberEdit == null) {
        break missingId;
      }

      id = R.id.finish_activity_member_edit;
      SquareImageView finishActivityMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (finishActivityMemberEdit == null) {
        break missingId;
      }

      id = R.id.member_edit_loading;
      ProgressBar memberEditLoading = ViewBindings.findChildViewById(rootView, id);
      if (memberEditLoading == null) {
        break missingId;
      }

      id = R.id.rv_activity_member_edit;
      RecyclerView rvActivityMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMemberEdit == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.toolbar_member_edit;
      Toolbar toolbarMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMemberEdit == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; another root type throws
      // ClassCastException here, after every lookup has passed.
      return new ActivityMemberEditBinding((ConstraintLayout) rootView, appbarMemberEdit,
          finishActivityMemberEdit, memberEditLoading, rvActivityMemberEdit,
          binding_stubNoInternet, toolbarMemberEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
