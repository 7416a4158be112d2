/*
 * Binds the R.layout.item_edit_feeds_contents layout, a ConstraintLayout holding an image and
 * three text views, to typed final fields. The inflate overloads inflate the layout and hand its
 * root to bind. bind finds the four children by ID and builds the binding, or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ItemEditFeedsContentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView contentsContent;

  @NonNull
  public final ImageView contentsImg;

  @NonNull
  public final TextView contentsModify;

  @NonNull
  public final TextView contentsTitle;

  /**
   * Private, so instances come only from bind, after all four views have been found.
   */
  private ItemEditFeedsContentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView contentsContent, @NonNull ImageView contentsImg,
      @NonNull TextView contentsModify, @NonNull TextView contentsTitle) {
    this.rootView = rootView;
    this.contentsContent = contentsContent;
    this.contentsImg = contentsImg;
    this.contentsModify = contentsModify;
    this.contentsTitle = contentsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFeedsContentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFeedsContentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the returned view is the layout root, not the parent. If
    // attachToParent is true, addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_feeds_contents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFeedsContentsBinding bind(@NonNull View rootView) {
    int id;
    // The id assigned before each lookup is what the failure path reports, so each assignment must
    // stay ahead of its lookup.
    missingId: {
      id = R.id.contents_content;
      TextView contentsContent = ViewBindings.findChildViewById(rootView, id);
      if (contentsContent == null) {
        break missingId;
      }

      id = R.id.contents_img;
      ImageView contentsImg = ViewBindings.findChildViewById(rootView, id);
      if (contentsImg == null) {
        break missingId;
      }

      id = R.id.contents_modify;
      TextView contentsModify = ViewBindings.findChildViewById(rootView, id);
      if (contentsModify == null) {
        break missingId;
      }

      id = R.id.contents_title;
      TextView contentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (contentsTitle == null) {
        break missingId;
      }

      // Reached only if all four lookups returned non-null. The cast fails with a
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemEditFeedsContentsBinding((ConstraintLayout) rootView, contentsContent,
          contentsImg, contentsModify, contentsTitle);
    }
    // Example: if contents_content and contents_img exist but contents_modify does not, the break
    // leaves id as R.id.contents_modify, and that resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
