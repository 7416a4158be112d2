/*
 * Binds a hobby list item, a ConstraintLayout holding a CheckBox and a TextView, to typed fields.
 * Inflation ends in bind, which finds both children by id and returns an instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemHobbyCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemHobbyCheck;

  @NonNull
  public final TextView itemHobbyName;

  private ItemHobbyCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemHobbyCheck, @NonNull TextView itemHobbyName) {
    this.rootView = rootView;
    this.itemHobbyCheck = itemHobbyCheck;
    this.itemHobbyName = itemHobbyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHobbyCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are left unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHobbyCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_hobby_check, parent, false);
    // The view is added before bind runs; a null parent here throws, and a failing bind leaves the
    // view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHobbyCheckBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.item_hobby_check;
      // This child is looked up first, so if both children are absent the message names
      // item_hobby_check.
      CheckBox itemHobbyCheck = ViewBindings.findChildViewById(rootView, id);
      if (itemHobbyCheck == null) {
        break missingId;
      }

      id = R.id.item_hobby_name;
      TextView itemHobbyName = ViewBindings.findChildViewById(rootView, id);
      if (itemHobbyName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemHobbyCheckBinding((ConstraintLayout) rootView, itemHobbyCheck, itemHobbyName);
    }
    // id holds whichever of the two lookups failed, and getResourceName turns it into a name
    // ending in id/item_hobby_check or id/item_hobby_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
