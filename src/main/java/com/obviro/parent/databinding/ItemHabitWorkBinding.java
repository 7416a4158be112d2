/*
 * Binds the item_habit_work layout, whose root is a YcCardView, to typed references for its twelve
 * child views, so callers read fields instead of calling findViewById. Both inflate overloads
 * inflate the layout and pass the root to bind. bind looks up each child by ID and either builds
 * an instance holding all of them or throws, naming the first ID it could not find. Instances are
 * made only through bind, so every public field holds a view found under the same root.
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

public final class ItemHabitWorkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a YcCardView, so callers get the
   * card type without casting.
   */
  @NonNull
  private final YcCardView rootView;

  /**
   * Each public view field is final and set once in the constructor; none can be null because bind
   * throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView itemActionLikeNum;

  @NonNull
  public final ImageView itemHabitAvatar;

  @NonNull
  public final EmojiAppCompatTextView itemHabitContent;

  @NonNull
  public final ConstraintLayout itemHabitMediaLayout;

  @NonNull
  public final EmojiAppCompatTextView itemHabitName;

  @NonNull
  public final TextView itemHabitTimes;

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

  /**
   * Private so that bind is the only way to get an instance; it stores the views it is given
   * without checking them.
   */
  private ItemHabitWorkBinding(@NonNull YcCardView rootView, @NonNull TextView itemActionLikeNum,
      @NonNull ImageView itemHabitAvatar, @NonNull EmojiAppCompatTextView itemHabitContent,
      @NonNull ConstraintLayout itemHabitMediaLayout,
      @NonNull EmojiAppCompatTextView itemHabitName, @NonNull TextView itemHabitTimes,
      @NonNull ImageView itemVideoCover, @NonNull FrameLayout itemVideoLayout,
      @NonNull ImageView playVideo, @NonNull AudioLayout showAudioLayout,
      @NonNull SelectableRoundedImageView showImage, @NonNull TextView showImageCount) {
    this.rootView = rootView;
    this.itemActionLikeNum = itemActionLikeNum;
    this.itemHabitAvatar = itemHabitAvatar;
    this.itemHabitContent = itemHabitContent;
    this.itemHabitMediaLayout = itemHabitMediaLayout;
    this.itemHabitName = itemHabitName;
    this.itemHabitTimes = itemHabitTimes;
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

  /**
   * With no parent, the root is inflated without parent layout params and is not attached.
   */
  @NonNull
  public static ItemHabitWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false even when attachToParent is true, so the parent only supplies layout
   * params during inflation and the view is then added by addView; passing attachToParent true
   * with a null parent fails at parent.addView with a NullPointerException.
   */
  @NonNull
  public static ItemHabitWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child view is missing the exception is thrown after the
    // root has already been attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding for an already inflated view; rootView must be a YcCardView, or the cast at
   * the end throws ClassCastException after all lookups succeed.
   */
  @NonNull
  public static ItemHabitWorkBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    // Labeled block: each failed lookup breaks out to the code after it, skipping the return.
    missingId: {
      // IDs are checked in this fixed order, so the error names the earliest missing one: if both
      // item_habit_avatar and show_image are absent, the message names item_habit_avatar.
      id = R.id.item_action_like_num;
      TextView itemActionLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (itemActionLikeNum == null) {
        break missingId;
      }

      id = R.id.item_habit_avatar;
      ImageView itemHabitAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitAvatar == null) {
        break missingId;
      }

      id = R.id.item_habit_content;
      EmojiAppCompatTextView itemHabitContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitContent == null) {
        break missingId;
      }

      id = R.id.item_habit_media_layout;
      ConstraintLayout itemHabitMediaLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitMediaLayout == null) {
        break missingId;
      }

      id = R.id.item_habit_name;
      EmojiAppCompatTextView itemHabitName = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitName == null) {
        break missingId;
      }

      id = R.id.item_habit_times;
      TextView itemHabitTimes = ViewBindings.findChildViewById(rootView, id);
      if (itemHabitTimes == null) {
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

      // Reached only when all twelve lookups returned non-null views.
      return new ItemHabitWorkBinding((YcCardView) rootView, itemActionLikeNum, itemHabitAvatar,
          itemHabitContent, itemHabitMediaLayout, itemHabitName, itemHabitTimes, itemVideoCover,
          itemVideoLayout, playVideo, showAudioLayout, showImage, showImageCount);
    }
    // getResourceName gives the full package:type/entry name, for example
    // com.obviro.parent:id/play_video when playVideo is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so its @NonNull result holds; a caller that
    // must survive a missing view has to catch this NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
