/*
 * Binds the activity_member layout into an object holding its LinearLayout root and seven
 * identified children, two of them RecyclerViews. inflate creates the tree, adds it to a parent
 * only when asked, and then calls bind. bind looks up each id once, in a fixed order, and stops at
 * the first missing one. It then either builds the instance through the private constructor or
 * throws with that id's resource name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * Instances come only from bind because the constructor is private, and each field is final.
 */
public final class ActivityMemberBinding implements ViewBinding {
  /**
   * getRoot returns this view, which bind casts to LinearLayout, so the layout's top element must
   * be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appbarMember;

  @NonNull
  public final TextView familyTitle;

  @NonNull
  public final SquareImageView finishActivityMember;

  @NonNull
  public final RecyclerView mainFamilyList;

  @NonNull
  public final RecyclerView rvActivityMember;

  @NonNull
  public final Toolbar toolbarMember;

  @NonNull
  public final TextView tvOtherMemberActivityMember;

  /**
   * Stores views already resolved by bind. Both RecyclerView parameters and both TextView
   * parameters could be swapped without a compile error, so their order must match bind's call.
   */
  private ActivityMemberBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appbarMember, @NonNull TextView familyTitle,
      @NonNull SquareImageView finishActivityMember, @NonNull RecyclerView mainFamilyList,
      @NonNull RecyclerView rvActivityMember, @NonNull Toolbar toolbarMember,
      @NonNull TextView tvOtherMemberActivityMember) {
    this.rootView = rootView;
    this.appbarMember = appbarMember;
    this.familyTitle = familyTitle;
    this.finishActivityMember = finishActivityMember;
    this.mainFamilyList = mainFamilyList;
    this.rvActivityMember = rvActivityMember;
    this.toolbarMember = toolbarMember;
    this.tvOtherMemberActivityMember = tvOtherMemberActivityMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives back a detached root with no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value, while the parent, when given, decides the
    // root's LayoutParams type.
    View root = inflater.inflate(R.layout.activity_member, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional attach, so a failed bind leaves the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMemberBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If toolbar_member is missing, for example, five lookups succeed, id is set to
    // R.id.toolbar_member, and the break skips construction.
    missingId: {
      id = R.id.appbar_member;
      // The search covers the root's descendants, not the root itself, and gives null for a
      // non-ViewGroup root. A view of the wrong class under this id raises ClassCastException at
      // this assignment.
      AppBarLayout appbarMember = ViewBindings.findChildViewById(rootView, id);
      if (appbarMember == null) {
        break missingId;
      }

      id = R.id.family_title;
      TextView familyTitle = ViewBindings.findChildViewById(rootView, id);
      if (familyTitle == null) {
        break missingId;
      }

      id = R.id.finish_activity_member;
      SquareImageView finishActivityMember = ViewBindings.findChildViewById(rootView, id);
      if (finishActivityMember == null) {
        break missingId;
      }

      id = R.id.main_family_list;
      RecyclerView mainFamilyList = ViewBindings.findChildViewById(rootView, id);
      if (mainFamilyList == null) {
        break missingId;
      }

      id = R.id.rv_activity_member;
      RecyclerView rvActivityMember = ViewBindings.findChildViewById(rootView, id);
      if (rvActivityMember == null) {
        break missingId;
      }

      id = R.id.toolbar_member;
      Toolbar toolbarMember = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMember == null) {
        break missingId;
      }

      id = R.id.tv_other_member_activity_member;
      TextView tvOtherMemberActivityMember = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherMemberActivityMember == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups pass. A wrong root type with every child
      // present throws ClassCastException rather than the missing-view message.
      return new ActivityMemberBinding((LinearLayout) rootView, appbarMember, familyTitle,
          finishActivityMember, mainFamilyList, rvActivityMember, toolbarMember,
          tvOtherMemberActivityMember);
    }
    // Builds the message from the resource name, e.g. "com.obviro.parent:id/toolbar_member".
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is named, even if several views are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
