/*
 * Wraps the item_add_card layout, which exposes only its ConstraintLayout root and no child
 * fields. bind checks the root for null and casts it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemAddCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemAddCardBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_add_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddCardBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at runtime. This check makes a null root throw here, with the
    // message rootView, instead of at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No children are looked up, so the only other failure is a ClassCastException when the root
    // is not a ConstraintLayout.
    return new ItemAddCardBinding((ConstraintLayout) rootView);
  }
}
