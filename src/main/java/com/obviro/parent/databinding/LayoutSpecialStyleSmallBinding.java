/*
 * Wraps the layout_special_style_small layout as a ViewBinding with a ConstraintLayout root and
 * three child views. The inflate overloads inflate the layout and pass the root to bind, and bind
 * can also be called on an existing tree. bind either fills every field or throws, and
 * clazzStyleLayout is the root itself, not a separate child.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutSpecialStyleSmallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind obtains it by casting the root, so it needs no id of its own.
   */
  @NonNull
  public final ConstraintLayout clazzStyleLayout;

  @NonNull
  public final TextView styleContent;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final TextView styleMore;

  private LayoutSpecialStyleSmallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clazzStyleLayout, @NonNull TextView styleContent,
      @NonNull ImageView styleImg, @NonNull TextView styleMore) {
    this.rootView = rootView;
    this.clazzStyleLayout = clazzStyleLayout;
    this.styleContent = styleContent;
    this.styleImg = styleImg;
    this.styleMore = styleMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialStyleSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialStyleSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's root so bind can search under it;
    // attaching, if wanted, happens on the next line.
    View root = inflater.inflate(R.layout.layout_special_style_small, parent, false);
    // Requires a non-null parent when attachToParent is true; the one-argument overload passes
    // null with false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialStyleSmallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    ConstraintLayout clazzStyleLayout = (ConstraintLayout) rootView;

    // Children are checked in the order content, image, more. If both style_img and style_more are
    // absent, the error names style_img because the first failed lookup breaks out of the block.
    int id;
    missingId: {
      id = R.id.style_content;
      TextView styleContent = ViewBindings.findChildViewById(rootView, id);
      if (styleContent == null) {
        break missingId;
      }

      id = R.id.style_img;
      ImageView styleImg = ViewBindings.findChildViewById(rootView, id);
      if (styleImg == null) {
        break missingId;
      }

      id = R.id.style_more;
      TextView styleMore = ViewBindings.findChildViewById(rootView, id);
      if (styleMore == null) {
        break missingId;
      }

      return new LayoutSpecialStyleSmallBinding((ConstraintLayout) rootView, clazzStyleLayout,
          styleContent, styleImg, styleMore);
    }
    // id still holds the failed lookup, and its resource name, such as one ending in
    // id/style_more, is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
