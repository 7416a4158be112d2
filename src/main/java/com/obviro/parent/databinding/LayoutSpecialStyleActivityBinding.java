/*
 * Binds the special-style activity layout, giving typed access to its ConstraintLayout root and
 * four children: a content text, an image, a "more" text and a title. Unlike the other bindings,
 * activityStyleLayout is not looked up; bind casts the root itself into it. bind then resolves the
 * four child ids in order and throws on the first one missing.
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

public final class LayoutSpecialStyleActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through either field affect one view.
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

  private LayoutSpecialStyleActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static LayoutSpecialStyleActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSpecialStyleActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_special_style_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSpecialStyleActivityBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      // findChildViewById skips rootView itself, so the root is cast directly and this field can
      // never be reported missing.
      ConstraintLayout activityStyleLayout = (ConstraintLayout) rootView;

      // The first id lookup is here, after the cast, so a wrong root type throws
      // ClassCastException before any search runs.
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

      // With style_img and style_title both missing, the break at style_img ends the search and
      // only style_img is named.
      id = R.id.style_title;
      TextView styleTitle = ViewBindings.findChildViewById(rootView, id);
      if (styleTitle == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside activityStyleLayout, so one object is stored
      // under two names.
      return new LayoutSpecialStyleActivityBinding((ConstraintLayout) rootView,
          activityStyleLayout, styleContent, styleImg, styleMore, styleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
