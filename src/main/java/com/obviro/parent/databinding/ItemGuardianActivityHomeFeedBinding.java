/*
 * Gives callers typed access to the views of the item_guardian_activity_home_feed layout, a feed
 * item that combines avatar, title, text, grid, audio, video and graduation or work-show sections.
 * inflate builds the layout and passes its root to bind. bind requires twenty-one children in a
 * fixed order and binds two of them, the graduation card and the work show, through their own
 * binding classes. After all lookups succeed, the private constructor stores every reference. No
 * section is optional in this binding: if a layout variant drops any of these ids, bind fails,
 * whether or not that section is visible at runtime.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;
import com.obviro.parent.widgets.AudioLayout;
import com.obviro.parent.widgets.AvatarBorderView;
import com.obviro.parent.widgets.ExpandableTextView;
import com.obviro.parent.widgets.NineGridLayout;

public final class ItemGuardianActivityHomeFeedBinding implements ViewBinding {
  /**
   * The layout's top element, which bind casts to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper rather than a drawn view, yet bind requires it like the
   * others, so removing it from the layout makes binding fail.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AvatarBorderView itemHomeAvatar;

  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  /**
   * Nested binding whose children were resolved during this class's bind; a missing view inside
   * the card fails there, before the later ids in this file are checked.
   */
  @NonNull
  public final LayoutHomeFeedGraduationCardBinding itemHomeFeedGraduationCard;

  @NonNull
  public final AudioLayout itemHomeFeedParentAudio;

  @NonNull
  public final TextView itemHomeFeedParentCalendar;

  @NonNull
  public final ExpandableTextView itemHomeFeedParentContent;

  @NonNull
  public final NineGridLayout itemHomeFeedParentGrid;

  @NonNull
  public final TextView itemHomeFeedParentLock;

  @NonNull
  public final ImageView itemHomeFeedParentMenu;

  @NonNull
  public final ImageView itemHomeFeedParentPlayVideo;

  @NonNull
  public final TextView itemHomeFeedParentRole;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedParentTitle;

  @NonNull
  public final ImageView itemHomeFeedParentVideoCover;

  @NonNull
  public final FrameLayout itemHomeFeedParentVideoLayout;

  /**
   * Second nested binding, built the same way as the graduation card, through
   * LayoutHomeFeedWorkShowBinding.bind on the found include root.
   */
  @NonNull
  public final LayoutHomeFeedWorkShowBinding itemHomeFeedWorkShow;

  @NonNull
  public final EmojiAppCompatTextView itemHomeName;

  @NonNull
  public final ImageView itemIvHomeFeedHomeContent;

  @NonNull
  public final LinearLayout itemLlHomeFeedHomeContent;

  @NonNull
  public final TextView itemTvHomeFeedHomeContent;

  @NonNull
  public final ImageView ivHappyGraduation;

  /**
   * Takes the views in the same order as the new call at the end of bind. Adding a view means
   * changing the field, this parameter list, the assignment and that call together, because the
   * constructor itself checks nothing.
   */
  private ItemGuardianActivityHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull AvatarBorderView itemHomeAvatar,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout,
      @NonNull LayoutHomeFeedGraduationCardBinding itemHomeFeedGraduationCard,
      @NonNull AudioLayout itemHomeFeedParentAudio,
      @NonNull TextView itemHomeFeedParentCalendar,
      @NonNull ExpandableTextView itemHomeFeedParentContent,
      @NonNull NineGridLayout itemHomeFeedParentGrid,
      @NonNull TextView itemHomeFeedParentLock, @NonNull ImageView itemHomeFeedParentMenu,
      @NonNull ImageView itemHomeFeedParentPlayVideo, @NonNull TextView itemHomeFeedParentRole,
      @NonNull EmojiAppCompatTextView itemHomeFeedParentTitle,
      @NonNull ImageView itemHomeFeedParentVideoCover,
      @NonNull FrameLayout itemHomeFeedParentVideoLayout,
      @NonNull LayoutHomeFeedWorkShowBinding itemHomeFeedWorkShow,
      @NonNull EmojiAppCompatTextView itemHomeName,
      @NonNull ImageView itemIvHomeFeedHomeContent,
      @NonNull LinearLayout itemLlHomeFeedHomeContent,
      @NonNull TextView itemTvHomeFeedHomeContent, @NonNull ImageView ivHappyGraduation) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemHomeAvatar = itemHomeAvatar;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.itemHomeFeedGraduationCard = itemHomeFeedGraduationCard;
    this.itemHomeFeedParentAudio = itemHomeFeedParentAudio;
    this.itemHomeFeedParentCalendar = itemHomeFeedParentCalendar;
    this.itemHomeFeedParentContent = itemHomeFeedParentContent;
    this.itemHomeFeedParentGrid = itemHomeFeedParentGrid;
    this.itemHomeFeedParentLock = itemHomeFeedParentLock;
    this.itemHomeFeedParentMenu = itemHomeFeedParentMenu;
    this.itemHomeFeedParentPlayVideo = itemHomeFeedParentPlayVideo;
    this.itemHomeFeedParentRole = itemHomeFeedParentRole;
    this.itemHomeFeedParentTitle = itemHomeFeedParentTitle;
    this.itemHomeFeedParentVideoCover = itemHomeFeedParentVideoCover;
    this.itemHomeFeedParentVideoLayout = itemHomeFeedParentVideoLayout;
    this.itemHomeFeedWorkShow = itemHomeFeedWorkShow;
    this.itemHomeName = itemHomeName;
    this.itemIvHomeFeedHomeContent = itemIvHomeFeedHomeContent;
    this.itemLlHomeFeedHomeContent = itemLlHomeFeedHomeContent;
    this.itemTvHomeFeedHomeContent = itemTvHomeFeedHomeContent;
    this.ivHappyGraduation = ivHappyGraduation;
  }

  /**
   * Returns the exact root view handed to bind, which is what adapters or containers attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root has no parent-derived layout params; list items
   * usually need the three-argument overload.
   */
  @NonNull
  public static ItemGuardianActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so matching layout params are created, and attach stays
   * false; when attachToParent is true the root is added here, so a non-null parent is required in
   * that case.
   */
  @NonNull
  public static ItemGuardianActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_guardian_activity_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in a fixed order and leaves the labelled block at the first null, so only one
   * missing id, the earliest in this order, is ever reported.
   */
  @NonNull
  public static ItemGuardianActivityHomeFeedBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      // The barrier is checked first, so a layout lacking it reports barrier even if other views
      // are also absent.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_home_avatar;
      AvatarBorderView itemHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAvatar == null) {
        break missingId;
      }

      id = R.id.item_home_comment_layout;
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      // Found as a plain View, then wrapped immediately; LayoutHomeFeedGraduationCardBinding.bind
      // can throw for its own missing children before item_home_feed_parent_audio is looked up.
      id = R.id.item_home_feed_graduation_card;
      View itemHomeFeedGraduationCard = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedGraduationCard == null) {
        break missingId;
      }
      LayoutHomeFeedGraduationCardBinding binding_itemHomeFeedGraduationCard = LayoutHomeFeedGraduationCardBinding.bind(itemHomeFeedGraduationCard);

      id = R.id.item_home_feed_parent_audio;
      AudioLayout itemHomeFeedParentAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentAudio == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_calendar;
      TextView itemHomeFeedParentCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentCalendar == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_content;
      ExpandableTextView itemHomeFeedParentContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentContent == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_grid;
      NineGridLayout itemHomeFeedParentGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentGrid == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_lock;
      TextView itemHomeFeedParentLock = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentLock == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_menu;
      ImageView itemHomeFeedParentMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentMenu == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_play_video;
      ImageView itemHomeFeedParentPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentPlayVideo == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_role;
      TextView itemHomeFeedParentRole = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentRole == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_title;
      EmojiAppCompatTextView itemHomeFeedParentTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentTitle == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_video_cover;
      ImageView itemHomeFeedParentVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentVideoCover == null) {
        break missingId;
      }

      id = R.id.item_home_feed_parent_video_layout;
      FrameLayout itemHomeFeedParentVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedParentVideoLayout == null) {
        break missingId;
      }

      // Same two-step pattern as the graduation card: find the include root, then bind it with its
      // own class, which can fail on its own ids.
      id = R.id.item_home_feed_work_show;
      View itemHomeFeedWorkShow = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedWorkShow == null) {
        break missingId;
      }
      LayoutHomeFeedWorkShowBinding binding_itemHomeFeedWorkShow = LayoutHomeFeedWorkShowBinding.bind(itemHomeFeedWorkShow);

      id = R.id.item_home_name;
      EmojiAppCompatTextView itemHomeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeName == null) {
        break missingId;
      }

      id = R.id.item_iv_home_feed_home_content;
      ImageView itemIvHomeFeedHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHomeFeedHomeContent == null) {
        break missingId;
      }

      id = R.id.item_ll_home_feed_home_content;
      LinearLayout itemLlHomeFeedHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLlHomeFeedHomeContent == null) {
        break missingId;
      }

      id = R.id.item_tv_home_feed_home_content;
      TextView itemTvHomeFeedHomeContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHomeFeedHomeContent == null) {
        break missingId;
      }

      id = R.id.iv_happy_graduation;
      ImageView ivHappyGraduation = ViewBindings.findChildViewById(rootView, id);
      if (ivHappyGraduation == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; a root that is not a ConstraintLayout fails this
      // cast with ClassCastException instead of the missing-view error.
      return new ItemGuardianActivityHomeFeedBinding((ConstraintLayout) rootView, barrier,
          itemHomeAvatar, itemHomeCommentLayout, binding_itemHomeFeedGraduationCard,
          itemHomeFeedParentAudio, itemHomeFeedParentCalendar, itemHomeFeedParentContent,
          itemHomeFeedParentGrid, itemHomeFeedParentLock, itemHomeFeedParentMenu,
          itemHomeFeedParentPlayVideo, itemHomeFeedParentRole, itemHomeFeedParentTitle,
          itemHomeFeedParentVideoCover, itemHomeFeedParentVideoLayout,
          binding_itemHomeFeedWorkShow, itemHomeName, itemIvHomeFeedHomeContent,
          itemLlHomeFeedHomeContent, itemTvHomeFeedHomeContent, ivHappyGraduation);
    }
    // id holds the last lookup attempted, which is the one that failed, and getResourceName turns
    // it into a readable package:type/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
