/*
 * Holds typed references to the five child views of the item_member_edit layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and hands it to bind, which looks
 * up each child by ID in a fixed order and throws on the first one that is absent. bind also works
 * on a tree inflated elsewhere. All fields are final and set once.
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

public final class ItemMemberEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemIvEditMemberEdit;

  @NonNull
  public final ImageView itemIvRoleMemberEdit;

  /**
   * An ImageView despite the Tv in its name, so text setters are not available on it.
   */
  @NonNull
  public final ImageView itemTvAvatarMemberEdit;

  @NonNull
  public final TextView itemTvNameMemberEdit;

  @NonNull
  public final TextView itemTvPhoneMemberEdit;

  /**
   * Private, so bind is the only route to an instance, and only after every lookup has succeeded.
   */
  private ItemMemberEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemIvEditMemberEdit, @NonNull ImageView itemIvRoleMemberEdit,
      @NonNull ImageView itemTvAvatarMemberEdit, @NonNull TextView itemTvNameMemberEdit,
      @NonNull TextView itemTvPhoneMemberEdit) {
    this.rootView = rootView;
    this.itemIvEditMemberEdit = itemIvEditMemberEdit;
    this.itemIvRoleMemberEdit = itemIvRoleMemberEdit;
    this.itemTvAvatarMemberEdit = itemTvAvatarMemberEdit;
    this.itemTvNameMemberEdit = itemTvNameMemberEdit;
    this.itemTvPhoneMemberEdit = itemTvPhoneMemberEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMemberEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMemberEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to build layout parameters for the root and never attaches.
    // Attaching happens below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_member_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMemberEditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the first missing view. For
      // example, a layout lacking item_iv_role_member_edit exits at the second step with id set to
      // that ID.
      id = R.id.item_iv_edit_member_edit;
      ImageView itemIvEditMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemIvEditMemberEdit == null) {
        break missingId;
      }

      id = R.id.item_iv_role_member_edit;
      ImageView itemIvRoleMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemIvRoleMemberEdit == null) {
        break missingId;
      }

      id = R.id.item_tv_avatar_member_edit;
      ImageView itemTvAvatarMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvAvatarMemberEdit == null) {
        break missingId;
      }

      id = R.id.item_tv_name_member_edit;
      TextView itemTvNameMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvNameMemberEdit == null) {
        break missingId;
      }

      id = R.id.item_tv_phone_member_edit;
      TextView itemTvPhoneMemberEdit = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPhoneMemberEdit == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new ItemMemberEditBinding((ConstraintLayout) rootView, itemIvEditMemberEdit,
          itemIvRoleMemberEdit, itemTvAvatarMemberEdit, itemTvNameMemberEdit, itemTvPhoneMemberEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
