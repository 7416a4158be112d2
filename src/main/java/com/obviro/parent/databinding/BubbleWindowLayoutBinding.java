/*
 * Exposes the views of the bubble window layout as typed fields so callers skip repeated lookups.
 * The inflate overloads build the tree and pass its root to bind, which casts the root and finds
 * the one required child, the bubble image, throwing if it is absent; bind can also wrap a tree
 * inflated elsewhere.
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

/** A view binding that supports inflation and binding into a {@link FrameLayout} root type. */
public final class BubbleWindowLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as the root: bind casts the root view itself instead of searching for it.
   */
  @NonNull
  public final FrameLayout bubbleWindowLayout;

  @NonNull
  public final ImageView ivBubble;

  private BubbleWindowLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bubbleWindowLayout, @NonNull ImageView ivBubble) {
    this.rootView = rootView;
    this.bubbleWindowLayout = bubbleWindowLayout;
    this.ivBubble = ivBubble;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BubbleWindowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BubbleWindowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, which bind needs, while parent
    // still supplies layout params; attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.bubble_window_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BubbleWindowLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      FrameLayout bubbleWindowLayout = (FrameLayout) rootView;

      id = R.id.iv_bubble;
      ImageView ivBubble = ViewBindings.findChildViewById(rootView, id);
      if (ivBubble == null) {
        break missingId;
      }

      return new BubbleWindowLayoutBinding((FrameLayout) rootView, bubbleWindowLayout, ivBubble);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
