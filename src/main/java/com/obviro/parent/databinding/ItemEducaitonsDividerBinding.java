/*
 * Wraps the R.layout.item_educaitons_divider layout, whose root is a LinearLayout with no child
 * views referenced by ID. The inflate overloads inflate it and pass the root to bind, which only
 * checks that the root is non-null and casts it.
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

public final class ItemEducaitonsDividerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemEducaitonsDividerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducaitonsDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducaitonsDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_educaitons_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducaitonsDividerBinding bind(@NonNull View rootView) {
    // There are no child lookups to fail, so a null root is the only case reported, with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the layout root is not a LinearLayout.
    return new ItemEducaitonsDividerBinding((LinearLayout) rootView);
  }
}
