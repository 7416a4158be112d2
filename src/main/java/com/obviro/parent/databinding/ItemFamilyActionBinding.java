/*
 * Holds a layout whose root is a single TextView with no child views to look up, so binding is
 * just a null check and a cast.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemFamilyActionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemFamilyActionBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred to addView, so the parent, if given, only supplies layout params
    // during inflation. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.item_family_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyActionBinding bind(@NonNull View rootView) {
    // bind throws NullPointerException itself, with the message rootView, when given null, so the
    // cast below never sees a null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemFamilyActionBinding((TextView) rootView);
  }
}
