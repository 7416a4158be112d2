/*
 * Binds view_home_guide, a FrameLayout root with two required ImageViews. Both inflate overloads
 * inflate the layout and hand the root to bind. bind finds the close image and then the main
 * image, and throws naming the first missing id.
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

public final class ViewHomeGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView homeGuideClose;

  @NonNull
  public final ImageView homeGuideImg;

  private ViewHomeGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView homeGuideClose,
      @NonNull ImageView homeGuideImg) {
    this.rootView = rootView;
    this.homeGuideClose = homeGuideClose;
    this.homeGuideImg = homeGuideImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewHomeGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only sets layout parameters. When attachToParent
    // is true, the branch below needs a non-null parent.
    View root = inflater.inflate(R.layout.view_home_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewHomeGuideBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to it. If homeGuideClose is
    // missing, home_guide_img is never searched and the message names home_guide_close.
    missingId: {
      id = R.id.home_guide_close;
      ImageView homeGuideClose = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideClose == null) {
        break missingId;
      }

      id = R.id.home_guide_img;
      ImageView homeGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (homeGuideImg == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ViewHomeGuideBinding((FrameLayout) rootView, homeGuideClose, homeGuideImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
