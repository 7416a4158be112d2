/*
 * Binds the item_header_accompany_card layout, whose root is a FrameLayout, to typed references
 * for its two image views and for the root itself. inflate creates the layout and hands it to
 * bind, which returns an instance or throws, naming the first child ID it cannot find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemHeaderAccompanyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adCover;

  /**
   * adLayout and rootView refer to the same FrameLayout object, since bind passes the root for
   * both.
   */
  @NonNull
  public final FrameLayout adLayout;

  @NonNull
  public final ImageView adNewest;

  private ItemHeaderAccompanyCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView adCover,
      @NonNull FrameLayout adLayout, @NonNull ImageView adNewest) {
    this.rootView = rootView;
    this.adCover = adCover;
    this.adLayout = adLayout;
    this.adNewest = adNewest;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderAccompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderAccompanyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below, which fails
    // when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_header_accompany_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderAccompanyCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.ad_cover;
      ImageView adCover = ViewBindings.findChildViewById(rootView, id);
      if (adCover == null) {
        break missingId;
      }

      // adLayout is the root view itself, so it is taken by a cast instead of a lookup and can
      // never be reported missing.
      FrameLayout adLayout = (FrameLayout) rootView;

      id = R.id.ad_newest;
      ImageView adNewest = ViewBindings.findChildViewById(rootView, id);
      if (adNewest == null) {
        break missingId;
      }

      return new ItemHeaderAccompanyCardBinding((FrameLayout) rootView, adCover, adLayout,
          adNewest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
