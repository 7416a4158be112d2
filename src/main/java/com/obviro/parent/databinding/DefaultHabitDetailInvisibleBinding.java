/*
 * Binds the habit detail invisible layout with no child fields; the binding holds only the
 * LinearLayout root, obtained by inflate and passed to bind for a null check and cast.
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
public final class DefaultHabitDetailInvisibleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultHabitDetailInvisibleBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHabitDetailInvisibleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHabitDetailInvisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the root that bind casts; parent, if given, still
    // provides layout params before the optional addView.
    View root = inflater.inflate(R.layout.default_habit_detail_invisible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHabitDetailInvisibleBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new DefaultHabitDetailInvisibleBinding((LinearLayout) rootView);
  }
}
