/*
 * Gives typed access to the six child views of the item_publish_image layout under a SquareLayout
 * root: a delete icon, the image itself as a SelectableRoundedImageView, a play icon, a progress
 * bar with its text label, and a RelativeLayout named for the progress area. inflate builds the
 * tree and passes its root to bind, which resolves each child by id in order and builds the holder
 * only when all six are found, otherwise throwing with the first missing id's name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemPublishImageBinding implements ViewBinding {
  @NonNull
  private final SquareLayout rootView;

  @NonNull
  public final ImageView itemIvDeletePublish;

  /**
   * Typed as SelectableRoundedImageView, so a view of another class under item_iv_image_publish
   * makes bind fail with ClassCastException at the lookup's assignment.
   */
  @NonNull
  public final SelectableRoundedImageView itemIvImagePublish;

  @NonNull
  public final ImageView itemIvPlayVideoPublish;

  @NonNull
  public final ProgressBar itemPbProgressPublish;

  @NonNull
  public final RelativeLayout itemRlPbPublish;

  @NonNull
  public final TextView itemTvProgressPublish;

  private ItemPublishImageBinding(@NonNull SquareLayout rootView,
      @NonNull ImageView itemIvDeletePublish,
      @NonNull SelectableRoundedImageView itemIvImagePublish,
      @NonNull ImageView itemIvPlayVideoPublish, @NonNull ProgressBar itemPbProgressPublish,
      @NonNull RelativeLayout itemRlPbPublish, @NonNull TextView itemTvProgressPublish) {
    this.rootView = rootView;
    this.itemIvDeletePublish = itemIvDeletePublish;
    this.itemIvImagePublish = itemIvImagePublish;
    this.itemIvPlayVideoPublish = itemIvPlayVideoPublish;
    this.itemPbProgressPublish = itemPbProgressPublish;
    this.itemRlPbPublish = itemRlPbPublish;
    this.itemTvProgressPublish = itemTvProgressPublish;
  }

  @Override
  @NonNull
  public SquareLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the item root; the addView below
    // attaches it when asked and throws NullPointerException for a null parent with attachToParent
    // true.
    View root = inflater.inflate(R.layout.item_publish_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishImageBinding bind(@NonNull View rootView) {
    // id is updated before each lookup and left as is on a break, so with the progress bar missing
    // the message names item_pb_progress_publish, even if later children are also missing.
    int id;
    missingId: {
      id = R.id.item_iv_delete_publish;
      ImageView itemIvDeletePublish = ViewBindings.findChildViewById(rootView, id);
      if (itemIvDeletePublish == null) {
        break missingId;
      }

      id = R.id.item_iv_image_publish;
      SelectableRoundedImageView itemIvImagePublish = ViewBindings.findChildViewById(rootView, id);
      if (itemIvImagePublish == null) {
        break missingId;
      }

      id = R.id.item_iv_play_video_publish;
      ImageView itemIvPlayVideoPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPlayVideoPublish == null) {
        break missingId;
      }

      id = R.id.item_pb_progress_publish;
      ProgressBar itemPbProgressPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemPbProgressPublish == null) {
        break missingId;
      }

      id = R.id.item_rl_pb_publish;
      RelativeLayout itemRlPbPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemRlPbPublish == null) {
        break missingId;
      }

      id = R.id.item_tv_progress_publish;
      TextView itemTvProgressPublish = ViewBindings.findChildViewById(rootView, id);
      if (itemTvProgressPublish == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a SquareLayout; all six lookups
      // have passed by this point.
      return new ItemPublishImageBinding((SquareLayout) rootView, itemIvDeletePublish,
          itemIvImagePublish, itemIvPlayVideoPublish, itemPbProgressPublish, itemRlPbPublish,
          itemTvProgressPublish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
