/*
 * Binds the item_habit_no_wait_content layout and exposes no child views, so the binding carries
 * only its LinearLayout root. inflate creates the layout and passes it to bind, which rejects null
 * and casts the root.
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

public final class ItemHabitNoWaitContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemHabitNoWaitContentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitNoWaitContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitNoWaitContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_no_wait_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHabitNoWaitContentBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else here dereferences rootView, and casting null succeeds,
    // so this explicit check is the only guard against a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's top element is anything but a LinearLayout.
    return new ItemHabitNoWaitContentBinding((LinearLayout) rootView);
  }
}
