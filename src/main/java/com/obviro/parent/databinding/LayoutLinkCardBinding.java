/*
 * Binds the link card layout, pairing its ConstraintLayout root with an image child and an
 * emoji-capable text child. inflate builds the view tree, and bind collects land_link_image and
 * land_link_text, throwing a NullPointerException if either is missing.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class LayoutLinkCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView landLinkImage;

  /**
   * Declared as EmojiAppCompatTextView, so a plain TextView with this id fails the assignment in
   * bind.
   */
  @NonNull
  public final EmojiAppCompatTextView landLinkText;

  private LayoutLinkCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView landLinkImage, @NonNull EmojiAppCompatTextView landLinkText) {
    this.rootView = rootView;
    this.landLinkImage = landLinkImage;
    this.landLinkText = landLinkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinkCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // layout_link_card is inflated here. The same two child ids appear in the land and
    // notification variants, each of which binds under its own root.
    View root = inflater.inflate(R.layout.layout_link_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkCardBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.land_link_image;
      // If the image is missing, the text lookup is never reached and only land_link_image is
      // reported.
      ImageView landLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (landLinkImage == null) {
        break missingId;
      }

      id = R.id.land_link_text;
      EmojiAppCompatTextView landLinkText = ViewBindings.findChildViewById(rootView, id);
      if (landLinkText == null) {
        break missingId;
      }

      // Both children exist at this point; the root must be a ConstraintLayout for the cast to
      // succeed.
      return new LayoutLinkCardBinding((ConstraintLayout) rootView, landLinkImage, landLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
