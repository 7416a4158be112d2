/*
 * Binds the habit my none layout, exposing only its LinearLayout root; inflate builds the tree and
 * bind null-checks and casts it.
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

/** A view binding that supports inflation and binding into a {@link LinearLayout} root type. */
public final class DefaultHabitMyNoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultHabitMyNoneBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHabitMyNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHabitMyNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets attach false so it returns the layout root bind needs, not parent;
    // attaching happens below only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.default_habit_my_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHabitMyNoneBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout fails this cast with ClassCastException.
    return new DefaultHabitMyNoneBinding((LinearLayout) rootView);
  }
}
