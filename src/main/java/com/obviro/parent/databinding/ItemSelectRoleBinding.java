/*
 * Binds the item_select_role layout, whose only required child is a CheckBox under a
 * ConstraintLayout root. inflate creates the tree and passes its root to bind, which looks up that
 * one id and either returns the binding or throws a NullPointerException naming the id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemSelectRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox itemSelectRole;

  private ItemSelectRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox itemSelectRole) {
    this.rootView = rootView;
    this.itemSelectRole = itemSelectRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectRoleBinding bind(@NonNull View rootView) {
    // A single lookup needs no labelled block; the null check throws in place.
    int id = R.id.item_select_role;
    CheckBox itemSelectRole = ViewBindings.findChildViewById(rootView, id);
    if (itemSelectRole == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast runs only after the CheckBox is found, so a wrong root type surfaces as
    // ClassCastException, not as the missing-view error.
    return new ItemSelectRoleBinding((ConstraintLayout) rootView, itemSelectRole);
  }
}
