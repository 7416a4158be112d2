/*
 * Binds the feeds media item layout, whose SquareFrameLayout root holds an audio label, a
 * SquareImageView, a not-selected label and a video mark image. Views come either from inflate or
 * from an existing root passed to bind. bind finds each child by id and stops at the first one
 * absent and throws; otherwise it returns a holder with all four set.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.zhihu.matisse.internal.ui.widget.SquareFrameLayout;

public final class ItemFeedsMediaBinding implements ViewBinding {
  @NonNull
  private final SquareFrameLayout rootView;

  @NonNull
  public final TextView itemAudio;

  @NonNull
  public final SquareImageView itemImage;

  @NonNull
  public final TextView itemNotSelected;

  @NonNull
  public final ImageView itemVideoMark;

  private ItemFeedsMediaBinding(@NonNull SquareFrameLayout rootView, @NonNull TextView itemAudio,
      @NonNull SquareImageView itemImage, @NonNull TextView itemNotSelected,
      @NonNull ImageView itemVideoMark) {
    this.rootView = rootView;
    this.itemAudio = itemAudio;
    this.itemImage = itemImage;
    this.itemNotSelected = itemNotSelected;
    this.itemVideoMark = itemVideoMark;
  }

  @Override
  @NonNull
  public SquareFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedsMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedsMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent size the root's layout params.
    // The addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_feeds_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedsMediaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its search, so a null result can break out with the missing
    // view's id still in hand for the error message.
    missingId: {
      id = R.id.item_audio;
      TextView itemAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemAudio == null) {
        break missingId;
      }

      id = R.id.item_image;
      SquareImageView itemImage = ViewBindings.findChildViewById(rootView, id);
      if (itemImage == null) {
        break missingId;
      }

      id = R.id.item_not_selected;
      TextView itemNotSelected = ViewBindings.findChildViewById(rootView, id);
      if (itemNotSelected == null) {
        break missingId;
      }

      id = R.id.item_video_mark;
      ImageView itemVideoMark = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoMark == null) {
        break missingId;
      }

      // All four children were found. The cast requires the layout root to be a SquareFrameLayout.
      return new ItemFeedsMediaBinding((SquareFrameLayout) rootView, itemAudio, itemImage,
          itemNotSelected, itemVideoMark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
