/*
 * Binds the item_header_habit_detail layout to typed final fields: a LinearLayout root with
 * fifteen child views, including an ExpandableTextView, a RecyclerView and a video frame. inflate
 * creates the tree and passes its root to bind. bind looks up each child by ID in declaration
 * order, stops at the first one that is absent and throws a NullPointerException naming it, and
 * otherwise constructs the binding. The instance only holds references; it sets no adapters,
 * listeners or text on any of the views.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.widgets.ExpandableTextView;

public final class ItemHeaderHabitDetailBinding implements ViewBinding {
  /**
   * Exposed by getRoot as a LinearLayout; bind casts the passed view to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clazzJoinCount;

  /**
   * Typed as the app's ExpandableTextView, so the view under habit_content must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ExpandableTextView habitContent;

  @NonNull
  public final TextView habitEndDate;

  /**
   * Only the RecyclerView reference is held; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView habitImages;

  @NonNull
  public final ImageView habitMyAvatar;

  @NonNull
  public final ConstraintLayout habitMyClock;

  @NonNull
  public final TextView habitMyCount;

  @NonNull
  public final TextView habitSelfVisibleType;

  @NonNull
  public final TextView habitSendInfo;

  @NonNull
  public final TextView habitTarget;

  @NonNull
  public final EmojiAppCompatTextView habitTitle;

  @NonNull
  public final ImageView ivPlayVideo;

  @NonNull
  public final ImageView ivVideoCover;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private; bind calls it only after all fifteen lookups have returned views, so no field is ever
   * null.
   */
  private ItemHeaderHabitDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clazzJoinCount, @NonNull ExpandableTextView habitContent,
      @NonNull TextView habitEndDate, @NonNull RecyclerView habitImages,
      @NonNull ImageView habitMyAvatar, @NonNull ConstraintLayout habitMyClock,
      @NonNull TextView habitMyCount, @NonNull TextView habitSelfVisibleType,
      @NonNull TextView habitSendInfo, @NonNull TextView habitTarget,
      @NonNull EmojiAppCompatTextView habitTitle, @NonNull ImageView ivPlayVideo,
      @NonNull ImageView ivVideoCover, @NonNull TextView tvExpand,
      @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.clazzJoinCount = clazzJoinCount;
    this.habitContent = habitContent;
    this.habitEndDate = habitEndDate;
    this.habitImages = habitImages;
    this.habitMyAvatar = habitMyAvatar;
    this.habitMyClock = habitMyClock;
    this.habitMyCount = habitMyCount;
    this.habitSelfVisibleType = habitSelfVisibleType;
    this.habitSendInfo = habitSendInfo;
    this.habitTarget = habitTarget;
    this.habitTitle = habitTitle;
    this.ivPlayVideo = ivPlayVideo;
    this.ivVideoCover = ivVideoCover;
    this.tvExpand = tvExpand;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderHabitDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderHabitDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the root is returned rather than the parent; when attaching is
    // asked for, it is done by addView, which throws on a null parent.
    View root = inflater.inflate(R.layout.item_header_habit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so on a missing child the root stays attached to parent when the
    // exception is thrown.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ItemHeaderHabitDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; id then holds that view's ID.
    int id;
    missingId: {
      // Lookup order sets which ID is reported: if habit_title and video_layout are both absent,
      // the message names habit_title.
      id = R.id.clazz_join_count;
      TextView clazzJoinCount = ViewBindings.findChildViewById(rootView, id);
      if (clazzJoinCount == null) {
        break missingId;
      }

      id = R.id.habit_content;
      ExpandableTextView habitContent = ViewBindings.findChildViewById(rootView, id);
      if (habitContent == null) {
        break missingId;
      }

      id = R.id.habit_end_date;
      TextView habitEndDate = ViewBindings.findChildViewById(rootView, id);
      if (habitEndDate == null) {
        break missingId;
      }

      id = R.id.habit_images;
      RecyclerView habitImages = ViewBindings.findChildViewById(rootView, id);
      if (habitImages == null) {
        break missingId;
      }

      id = R.id.habit_my_avatar;
      ImageView habitMyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (habitMyAvatar == null) {
        break missingId;
      }

      id = R.id.habit_my_clock;
      ConstraintLayout habitMyClock = ViewBindings.findChildViewById(rootView, id);
      if (habitMyClock == null) {
        break missingId;
      }

      id = R.id.habit_my_count;
      TextView habitMyCount = ViewBindings.findChildViewById(rootView, id);
      if (habitMyCount == null) {
        break missingId;
      }

      id = R.id.habit_self_visible_type;
      TextView habitSelfVisibleType = ViewBindings.findChildViewById(rootView, id);
      if (habitSelfVisibleType == null) {
        break missingId;
      }

      id = R.id.habit_send_info;
      TextView habitSendInfo = ViewBindings.findChildViewById(rootView, id);
      if (habitSendInfo == null) {
        break missingId;
      }

      id = R.id.habit_target;
      TextView habitTarget = ViewBindings.findChildViewById(rootView, id);
      if (habitTarget == null) {
        break missingId;
      }

      id = R.id.habit_title;
      EmojiAppCompatTextView habitTitle = ViewBindings.findChildViewById(rootView, id);
      if (habitTitle == null) {
        break missingId;
      }

      id = R.id.iv_play_video;
      ImageView ivPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayVideo == null) {
        break missingId;
      }

      id = R.id.iv_video_cover;
      ImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, after every child was found, so a wrong root type
      // is reported as ClassCastException, not as a missing view.
      return new ItemHeaderHabitDetailBinding((LinearLayout) rootView, clazzJoinCount, habitContent,
          habitEndDate, habitImages, habitMyAvatar, habitMyClock, habitMyCount,
          habitSelfVisibleType, habitSendInfo, habitTarget, habitTitle, ivPlayVideo, ivVideoCover,
          tvExpand, videoLayout);
    }
    // getResourceName yields the qualified name that goes into the exception message, for example
    // com.obviro.parent:id/tv_expand when tvExpand is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
