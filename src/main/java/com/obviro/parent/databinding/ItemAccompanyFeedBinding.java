/*
 * Holds typed references to eleven child views of the item_accompany_feed layout, whose root is a
 * YcCardView. The children include text fields, an avatar, a media container, a video cover and
 * frame, a play button, an AudioLayout, a SelectableRoundedImageView and an image count. inflate
 * creates the tree and hands its root to bind. bind checks the children one by one and either
 * returns a fully filled holder or throws for the first absent id. Each holder keeps final
 * references to a single tree.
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

public final class ItemAccompanyFeedBinding implements ViewBinding {
  /**
   * getRoot returns this YcCardView, and it is the view a caller attaches or returns as the item
   * view.
   */
  @NonNull
  private final YcCardView rootView;

  @NonNull
  public final TextView itemActionLikeNum;

  @NonNull
  public final ImageView itemAvatar;

  @NonNull
  public final EmojiAppCompatTextView itemContent;

  /**
   * The media ConstraintLayout is a required child: bind fails if it is absent, even though the
   * image, audio and video views are looked up separately.
   */
  @NonNull
  public final ConstraintLayout itemMediaLayout;

  @NonNull
  public final EmojiAppCompatTextView itemName;

  @NonNull
  public final ImageView itemVideoCover;

  @NonNull
  public final FrameLayout itemVideoLayout;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final AudioLayout showAudioLayout;

  @NonNull
  public final SelectableRoundedImageView showImage;

  @NonNull
  public final TextView showImageCount;

  private ItemAccompanyFeedBinding(@NonNull YcCardView rootView,
      @NonNull TextView itemActionLikeNum, @NonNull ImageView itemAvatar,
      @NonNull EmojiAppCompatTextView itemContent, @NonNull ConstraintLayout itemMediaLayout,
      @NonNull EmojiAppCompatTextView itemName, @NonNull ImageView itemVideoCover,
      @NonNull FrameLayout itemVideoLayout, @NonNull ImageView playVideo,
      @NonNull AudioLayout showAudioLayout, @NonNull SelectableRoundedImageView showImage,
      @NonNull TextView showImageCount) {
    this.rootView = rootView;
    this.itemActionLikeNum = itemActionLikeNum;
    this.itemAvatar = itemAvatar;
    this.itemContent = itemContent;
    this.itemMediaLayout = itemMediaLayout;
    this.itemName = itemName;
    this.itemVideoCover = itemVideoCover;
    this.itemVideoLayout = itemVideoLayout;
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
  public static ItemAccompanyFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccompanyFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation. Attachment happens only when
    // attachToParent is true, and in that case a null parent throws a NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.item_accompany_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccompanyFeedBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // All eleven lookups run in declaration order, and each stores its id before searching.
    // Example: if show_audio_layout is missing, the first eight lookups succeed, the ninth returns
    // null, and neither show_image nor show_image_count is checked. The message names
    // show_audio_layout.
    missingId: {
      id = R.id.item_action_like_num;
      TextView itemActionLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemActionLikeNum == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_content;
      EmojiAppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_media_layout;
      ConstraintLayout itemMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemMediaLayout == null) {
        break missingId;
      }

      id = R.id.item_name;
      EmojiAppCompatTextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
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

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.show_audio_layout;
      // The result is cast to AudioLayout on assignment. A view with this id of any other class
      // throws a ClassCastException here rather than being reported as missing.
      AudioLayout showAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (showAudioLayout == null) {
        break missingId;
      }

      id = R.id.show_image;
      // The same rule applies to show_image: the layout must declare it as a
      // SelectableRoundedImageView or a subclass.
      SelectableRoundedImageView showImage = ViewBindings.findChildViewById(rootView, id);
      if (showImage == null) {
        break missingId;
      }

      id = R.id.show_image_count;
      TextView showImageCount = ViewBindings.findChildViewById(rootView, id);
      if (showImageCount == null) {
        break missingId;
      }

      // This line is reached only when all eleven children were found. The root must be a
      // YcCardView for the cast to succeed.
      return new ItemAccompanyFeedBinding((YcCardView) rootView, itemActionLikeNum, itemAvatar,
          itemContent, itemMediaLayout, itemName, itemVideoCover, itemVideoLayout, playVideo,
          showAudioLayout, showImage, showImageCount);
    }
    // The int id is turned into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
