/*
 * Binds the item_collected_image layout: a SquareLayout root with two ImageViews and a
 * SelectableRoundedImageView beneath it. inflate creates the layout and delegates to bind, which
 * looks up the three children by id. The binding is built only when all three are found; otherwise
 * bind throws a NullPointerException that names the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemCollectedImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final SelectableRoundedImageView itemIvCollectedImage;

  @NonNull
  public final ImageView itemIvDeleteImage;

  private ItemCollectedImageBinding(@NonNull SquareLayout rootView, @NonNull ImageView icPlay,
      @NonNull SelectableRoundedImageView itemIvCollectedImage,
      @NonNull ImageView itemIvDeleteImage) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.itemIvCollectedImage = itemIvCollectedImage;
    this.itemIvDeleteImage = itemIvDeleteImage;
  }

  @NonNull
  @Override
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedImageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes do not become layout params until the
    // caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_collected_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order ic_play, item_iv_collected_image, item_iv_delete_image. id is
    // reassigned before each, so the break leaves it on the failing one; for example, a missing
    // item_iv_delete_image is reported only after the other two were found.
    missingId: {
      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.item_iv_collected_image;
      SelectableRoundedImageView itemIvCollectedImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIvCollectedImage == null) {
        break missingId;
      }

      id = R.id.item_iv_delete_image;
      ImageView itemIvDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (itemIvDeleteImage == null) {
        break missingId;
      }

      return new ItemCollectedImageBinding((SquareLayout) rootView, icPlay, itemIvCollectedImage,
          itemIvDeleteImage);
    }
    // Converts the int id to its resource name so the message shows a readable identifier rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
