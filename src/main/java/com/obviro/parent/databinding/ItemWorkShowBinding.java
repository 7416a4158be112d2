/*
 * Binds the work show item layout, whose root is a YcCardView rather than a ConstraintLayout, to
 * eleven typed view fields. Callers either inflate R.layout.item_work_show through inflate or pass
 * an existing root to bind. Both paths end in bind, which finds each child id in a fixed order and
 * calls the private constructor only after all are found. A missing id makes bind throw a
 * NullPointerException naming the first one that was absent.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;
import com.obviro.parent.widgets.AudioLayout;
import com.zyp.cardview.YcCardView;

public final class ItemWorkShowBinding implements ViewBinding {
  /**
   * Typed as YcCardView because bind casts the root to that class, so getRoot returns it without a
   * further cast by the caller.
   */
  @NonNull
  private final YcCardView rootView;

  /**
   * All eleven child fields stay non-null for the life of the binding, since the only constructor
   * call follows the full set of lookups.
   */
  @NonNull
  public final TextView itemActionLikeNum;

  @NonNull
  public final ImageView itemVideoCover;

  @NonNull
  public final FrameLayout itemVideoLayout;

  @NonNull
  public final ImageView itemWorkAvatar;

  @NonNull
  public final EmojiAppCompatTextView itemWorkContent;

  @NonNull
  public final ConstraintLayout itemWorkMediaLayout;

  @NonNull
  public final EmojiAppCompatTextView itemWorkName;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final AudioLayout showAudioLayout;

  @NonNull
  public final SelectableRoundedImageView showImage;

  @NonNull
  public final TextView showImageCount;

  /**
   * Stores its arguments only; the non-null guarantee comes from the checks in bind.
   */
  private ItemWorkShowBinding(@NonNull YcCardView rootView, @NonNull TextView itemActionLikeNum,
      @NonNull ImageView itemVideoCover, @NonNull FrameLayout itemVideoLayout,
      @NonNull ImageView itemWorkAvatar, @NonNull EmojiAppCompatTextView itemWorkContent,
      @NonNull ConstraintLayout itemWorkMediaLayout, @NonNull EmojiAppCompatTextView itemWorkName,
      @NonNull ImageView playVideo, @NonNull AudioLayout showAudioLayout,
      @NonNull SelectableRoundedImageView showImage, @NonNull TextView showImageCount) {
    this.rootView = rootView;
    this.itemActionLikeNum = itemActionLikeNum;
    this.itemVideoCover = itemVideoCover;
    this.itemVideoLayout = itemVideoLayout;
    this.itemWorkAvatar = itemWorkAvatar;
    this.itemWorkContent = itemWorkContent;
    this.itemWorkMediaLayout = itemWorkMediaLayout;
    this.itemWorkName = itemWorkName;
    this.playVideo = playVideo;
    this.showAudioLayout = showAudioLayout;
    this.showImage = showImage;
    this.showImageCount = showImageCount;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent lets the root's XML layout params be applied; adding is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_work_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkShowBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The return inside this block is the success path; any break falls through to the lines after
    // it.
    missingId: {
      // Lookup order sets the reported id: if play_video and show_image_count are both missing,
      // the break at play_video leaves its id to be named.
      id = R.id.item_action_like_num;
      TextView itemActionLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemActionLikeNum == null) {
        break missingId;
      }

      id = R.id.item_video_cover;
      ImageView itemVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoCover == null) {
        break missingId;
      }

      id = R.id.item_video_layout;
      FrameLayout itemVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemVideoLayout == null) {
        break missingId;
      }

      id = R.id.item_work_avatar;
      ImageView itemWorkAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkAvatar == null) {
        break missingId;
      }

      id = R.id.item_work_content;
      EmojiAppCompatTextView itemWorkContent = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkContent == null) {
        break missingId;
      }

      id = R.id.item_work_media_layout;
      ConstraintLayout itemWorkMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkMediaLayout == null) {
        break missingId;
      }

      id = R.id.item_work_name;
      EmojiAppCompatTextView itemWorkName = ViewBindings.findChildViewById(rootView, id);
      if (itemWorkName == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.show_audio_layout;
      AudioLayout showAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAudioLayout == null) {
        break missingId;
      }

      id = R.id.show_image;
      SelectableRoundedImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.show_image_count;
      TextView showImageCount = ViewBindings.findChildViewById(rootView, id);
      if (showImageCount == null) {
        break missingId;
      }

      // A root that is not a YcCardView or a subclass of it makes this cast throw
      // ClassCastException.
      return new ItemWorkShowBinding((YcCardView) rootView, itemActionLikeNum, itemVideoCover,
          itemVideoLayout, itemWorkAvatar, itemWorkContent, itemWorkMediaLayout, itemWorkName,
          playVideo, showAudioLayout, showImage, showImageCount);
    }
    // getResourceName yields package:type/entry, so the message shows the view's resource name
    // ending in id/ and its entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
