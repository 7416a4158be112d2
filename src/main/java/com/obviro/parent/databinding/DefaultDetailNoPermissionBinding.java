/*
 * Binds the no-permission detail layout, which has no required children: bind only checks the root
 * for null, casts it to LinearLayout and stores it twice, as the root and as defaultNotExist.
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
public final class DefaultDetailNoPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root, set from the cast root rather than a child lookup.
   */
  @NonNull
  public final LinearLayout defaultNotExist;

  private DefaultDetailNoPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultNotExist) {
    this.rootView = rootView;
    this.defaultNotExist = defaultNotExist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultDetailNoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultDetailNoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.default_detail_no_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultDetailNoPermissionBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, and casting null does not throw, so
    // without this check a null root would yield a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a LinearLayout.
    LinearLayout defaultNotExist = (LinearLayout) rootView;

    return new DefaultDetailNoPermissionBinding((LinearLayout) rootView, defaultNotExist);
  }
}
