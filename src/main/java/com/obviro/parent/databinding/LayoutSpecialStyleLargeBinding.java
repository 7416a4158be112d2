/*
 * Wraps the layout_special_style_large layout as a ViewBinding that exposes its root
 * ConstraintLayout and four child views as final fields. Callers either use an inflate overload,
 * which inflates the layout and hands the new root to bind, or call bind directly on a view tree
 * they already hold. bind looks up each child by id and either returns an instance with every
 * field set or throws. No half-filled binding reaches a caller. activityStyleLayout and rootView
 * hold the same ConstraintLayout object.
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

public final class LayoutSpecialStyleLargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root itself instead of searching
   * for a child with this id.
   */
  @NonNull
  public final ConstraintLayout activityStyleLayout;

  @NonNull
  public final TextView styleContent;

  @NonNull
  public final ImageView styleImg;

  @NonNull
  public final TextView styleMore;

  @NonNull
  public final TextView styleTitle;

  private LayoutSpecialStyleLargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout activityStyleLayout, @NonNull TextView styleContent,
      @NonNull ImageView styleImg, @NonNull TextView styleMore, @NonNull TextView styleTitle) {
    this.rootView = rootView;
    this.activityStyleLayout = activityStyleLayout;
    this.styleContent = styleContent;
    this.styleImg = styleImg;
    this.styleMore = styleMore;
    this.styleTitle = styleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSpecialStyleLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialStyleLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that parent only supplies layout parameters. The
    // attach step below is done separately because inflating with true would return the parent,
    // and bind must receive the layout's own root.
    View root = inflater.inflate(R.layout.layout_special_style_large, parent, false);
    // Callers passing true must give a non-null parent; the one-argument overload pairs a null
    // parent with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialStyleLargeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    ConstraintLayout activityStyleLayout = (ConstraintLayout) rootView;

    // The cast above throws ClassCastException when the root is not a ConstraintLayout. id keeps
    // the last id tried, so after any break it names the child that was not found.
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

      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      return new LayoutSpecialStyleLargeBinding((ConstraintLayout) rootView, activityStyleLayout,
          styleContent, styleImg, styleMore, styleTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so a failed style_img
    // lookup yields a message ending in id/style_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
