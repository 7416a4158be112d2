/*
 * Wraps an inflated image item, a FrameLayout holding two ImageViews, and exposes those views as
 * final fields. Both inflate overloads end in bind, and a caller holding an already inflated view
 * can call bind directly. bind looks up each child by id and builds the instance only when every
 * one is found.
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

public final class ItemWorkShowImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView border;

  @NonNull
  public final ImageView image;

  private ItemWorkShowImageBinding(@NonNull FrameLayout rootView, @NonNull ImageView border,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.border = border;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, while attaching is
    // left to the addView call below so that bind receives the layout root rather than the parent.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_work_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkShowImageBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of the labeled block to the shared throw, with id still holding
    // the id that was not found. Lookups run in field order, so if both views are absent, border
    // is the one reported.
    missingId: {
      id = R.id.border;
      ImageView border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemWorkShowImageBinding((FrameLayout) rootView, border, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
