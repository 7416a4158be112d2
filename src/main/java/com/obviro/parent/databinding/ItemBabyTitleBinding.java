/*
 * Binds the item_baby_title layout, which exposes no child views: inflate builds the layout and
 * bind only wraps its LinearLayout root, so getRoot is the single way into the tree.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemBabyTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemBabyTitleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBabyTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBabyTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_baby_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBabyTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast and yield a binding holding null; the
    // exception names the argument instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBabyTitleBinding((LinearLayout) rootView);
  }
}
