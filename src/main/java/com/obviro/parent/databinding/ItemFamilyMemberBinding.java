/*
 * Binds the family member item layout: a ConstraintLayout root with two image views (member_add
 * and member_icon) and two text views (member_name and member_status). Both inflate overloads
 * build the view from item_family_member and pass it to bind. bind resolves the children by id and
 * hands them to the private constructor. A missing child makes bind throw with the id's resource
 * name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView memberAdd;

  @NonNull
  public final ImageView memberIcon;

  @NonNull
  public final TextView memberName;

  @NonNull
  public final TextView memberStatus;

  private ItemFamilyMemberBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView memberAdd,
      @NonNull ImageView memberIcon, @NonNull TextView memberName, @NonNull TextView memberStatus) {
    this.rootView = rootView;
    this.memberAdd = memberAdd;
    this.memberIcon = memberIcon;
    this.memberName = memberName;
    this.memberStatus = memberStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here; attaching happens below and requires parent to
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyMemberBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run member_add, member_icon, member_name, then member_status. The first that returns
    // null breaks out with id holding its value, so only that one is reported even if later ones
    // are also missing.
    missingId: {
      id = R.id.member_add;
      ImageView memberAdd = ViewBindings.findChildViewById(rootView, id);
      if (memberAdd == null) {
        break missingId;
      }

      id = R.id.member_icon;
      ImageView memberIcon = ViewBindings.findChildViewById(rootView, id);
      if (memberIcon == null) {
        break missingId;
      }

      id = R.id.member_name;
      TextView memberName = ViewBindings.findChildViewById(rootView, id);
      if (memberName == null) {
        break missingId;
      }

      id = R.id.member_status;
      TextView memberStatus = ViewBindings.findChildViewById(rootView, id);
      if (memberStatus == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type would throw ClassCastException
      // here.
      return new ItemFamilyMemberBinding((ConstraintLayout) rootView, memberAdd, memberIcon,
          memberName, memberStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
