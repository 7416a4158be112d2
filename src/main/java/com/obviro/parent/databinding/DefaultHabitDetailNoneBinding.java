/*
 * Binds the habit detail none layout, whose root is a single TextView, so the root itself is the
 * only view exposed, through getRoot.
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

/** A view binding that supports inflation and binding into a {@link TextView} root type. */
public final class DefaultHabitDetailNoneBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private DefaultHabitDetailNoneBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultHabitDetailNoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultHabitDetailNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the TextView root instead of parent; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.default_habit_detail_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultHabitDetailNoneBinding bind(@NonNull View rootView) {
    // A null root throws here with the message rootView; without this check the cast below would
    // pass null through into the binding.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DefaultHabitDetailNoneBinding((TextView) rootView);
  }
}
