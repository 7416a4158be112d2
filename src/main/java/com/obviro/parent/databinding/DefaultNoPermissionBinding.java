/*
 * Wraps the default_no_permission layout and exposes only its LinearLayout root, so bind does no
 * child lookups, just a null check and a cast.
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

public final class DefaultNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DefaultNoPermissionBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without LayoutParams until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.default_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultNoPermissionBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout throws a ClassCastException here.
    return new DefaultNoPermissionBinding((LinearLayout) rootView);
  }
}
