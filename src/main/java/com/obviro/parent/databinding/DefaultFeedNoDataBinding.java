/*
 * Binds the feed no-data layout, which exposes no child views; the binding only carries the
 * FrameLayout root. inflate builds the tree and calls bind, which null-checks and casts the root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

/** A view binding that supports inflation and binding into a {@link FrameLayout} root type. */
public final class DefaultFeedNoDataBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DefaultFeedNoDataBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DefaultFeedNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DefaultFeedNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so the returned view is the layout root, not parent; attachToParent
    // true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.default_feed_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DefaultFeedNoDataBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so a null root is rejected here rather than stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DefaultFeedNoDataBinding((FrameLayout) rootView);
  }
}
