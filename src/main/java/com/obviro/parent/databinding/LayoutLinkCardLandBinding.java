/*
 * Binds the land link card layout, whose root is a LinearLayout holding a
 * SelectableRoundedImageView and a text view. As with the other link cards, inflate builds the
 * tree and then bind throws a NullPointerException at the first of land_link_image or
 * land_link_text it cannot find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

public final class LayoutLinkCardLandBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed to SelectableRoundedImageView, so the view with id land_link_image must be of that class
   * for the assignment in bind to succeed.
   */
  @NonNull
  public final SelectableRoundedImageView landLinkImage;

  @NonNull
  public final TextView landLinkText;

  private LayoutLinkCardLandBinding(@NonNull LinearLayout rootView,
      @NonNull SelectableRoundedImageView landLinkImage, @NonNull TextView landLinkText) {
    this.rootView = rootView;
    this.landLinkImage = landLinkImage;
    this.landLinkText = landLinkText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout, so callers can use its methods without a cast.
    return rootView;
  }

  @NonNull
  public static LayoutLinkCardLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinkCardLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation so that the view handed to bind is the layout root, not
    // parent.
    View root = inflater.inflate(R.layout.layout_link_card_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinkCardLandBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id of the view that was not found.
    int id;
    missingId: {
      id = R.id.land_link_image;
      SelectableRoundedImageView landLinkImage = ViewBindings.findChildViewById(rootView, id);
      if (landLinkImage == null) {
        break missingId;
      }

      id = R.id.land_link_text;
      TextView landLinkText = ViewBindings.findChildViewById(rootView, id);
      if (landLinkText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new LayoutLinkCardLandBinding((LinearLayout) rootView, landLinkImage, landLinkText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
