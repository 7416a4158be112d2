/*
 * Wraps view_task_relative_guide, binding only its LinearLayout root and no child views. Both
 * inflate overloads inflate the layout and pass the result to bind, which checks for null and
 * casts.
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

public final class ViewTaskRelativeGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ViewTaskRelativeGuideBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTaskRelativeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTaskRelativeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view. The addView below does, and fails if attachToParent
    // is true while parent is null.
    View root = inflater.inflate(R.layout.view_task_relative_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTaskRelativeGuideBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up. A root of another type
    // throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewTaskRelativeGuideBinding((LinearLayout) rootView);
  }
}
