/*
 * Wraps the item_task_home_feed layout, a ConstraintLayout root with eighteen required child
 * views, exposing each through a typed final field. These include custom widgets for audio,
 * avatar, expandable text, a nine-cell grid and symbol text. Both inflate overloads build the tree
 * and hand the root to bind. bind looks up all eighteen children by ID in a fixed order, throws
 * naming the first one absent, and only then casts the root and calls the private constructor.
 * Every field of a returned object is therefore set.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SymbolTextView;
import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;
import com.obviro.parent.widgets.AudioLayout;
import com.obviro.parent.widgets.AvatarBorderView;
import com.obviro.parent.widgets.ExpandableTextView;
import com.obviro.parent.widgets.NineGridLayout;

public final class ItemTaskHomeFeedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, private and exposed only through getRoot, which returns it as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same item_home_comment_layout ID as the share feed binding. Each binding resolves it
   * only within its own inflated tree, so the two never collide.
   */
  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  @NonNull
  public final AudioLayout itemHomeFeedTaskAudio;

  @NonNull
  public final AvatarBorderView itemHomeFeedTaskAvatar;

  @NonNull
  public final TextView itemHomeFeedTaskCalendar;

  /**
   * One of four separate content-related views, alongside itemIvHomeFeedTaskContent,
   * itemLlExpandHomeFeedTaskContent and itemTvHomeFeedTaskContent. All four must exist in the
   * layout for bind to succeed.
   */
  @NonNull
  public final ExpandableTextView itemHomeFeedTaskContent;

  @NonNull
  public final NineGridLayout itemHomeFeedTaskGrid;

  @NonNull
  public final ImageView itemHomeFeedTaskMedal;

  @NonNull
  public final ImageView itemHomeFeedTaskMenu;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedTaskName;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedTaskRank;

  @NonNull
  public final TextView itemHomeFeedTaskRole;

  @NonNull
  public final SymbolTextView itemHomeFeedTaskTitle;

  /**
   * A FrameLayout container. bind finds the play and cover image views by their own IDs rather
   * than through this field, so each is required independently.
   */
  @NonNull
  public final FrameLayout itemHomeFeedTaskVideoLayout;

  @NonNull
  public final ImageView itemHomeTaskParentPlayVideo;

  @NonNull
  public final ImageView itemHomeTaskParentVideoCover;

  @NonNull
  public final ImageView itemIvHomeFeedTaskContent;

  /**
   * A LinearLayout whose ID is looked up like the others; a missing one aborts bind just as a
   * missing text view would.
   */
  @NonNull
  public final LinearLayout itemLlExpandHomeFeedTaskContent;

  @NonNull
  public final TextView itemTvHomeFeedTaskContent;

  /**
   * Private; bind is the only caller and passes the nineteen views in field order. Several
   * parameters share ImageView, TextView or EmojiAppCompatTextView types, so reordering arguments
   * would still compile while wiring the wrong views to fields.
   */
  private ItemTaskHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout,
      @NonNull AudioLayout itemHomeFeedTaskAudio, @NonNull AvatarBorderView itemHomeFeedTaskAvatar,
      @NonNull TextView itemHomeFeedTaskCalendar,
      @NonNull ExpandableTextView itemHomeFeedTaskContent,
      @NonNull NineGridLayout itemHomeFeedTaskGrid, @NonNull ImageView itemHomeFeedTaskMedal,
      @NonNull ImageView itemHomeFeedTaskMenu,
      @NonNull EmojiAppCompatTextView itemHomeFeedTaskName,
      @NonNull EmojiAppCompatTextView itemHomeFeedTaskRank,
      @NonNull TextView itemHomeFeedTaskRole, @NonNull SymbolTextView itemHomeFeedTaskTitle,
      @NonNull FrameLayout itemHomeFeedTaskVideoLayout,
      @NonNull ImageView itemHomeTaskParentPlayVideo,
      @NonNull ImageView itemHomeTaskParentVideoCover,
      @NonNull ImageView itemIvHomeFeedTaskContent,
      @NonNull LinearLayout itemLlExpandHomeFeedTaskContent,
      @NonNull TextView itemTvHomeFeedTaskContent) {
    this.rootView = rootView;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.itemHomeFeedTaskAudio = itemHomeFeedTaskAudio;
    this.itemHomeFeedTaskAvatar = itemHomeFeedTaskAvatar;
    this.itemHomeFeedTaskCalendar = itemHomeFeedTaskCalendar;
    this.itemHomeFeedTaskContent = itemHomeFeedTaskContent;
    this.itemHomeFeedTaskGrid = itemHomeFeedTaskGrid;
    this.itemHomeFeedTaskMedal = itemHomeFeedTaskMedal;
    this.itemHomeFeedTaskMenu = itemHomeFeedTaskMenu;
    this.itemHomeFeedTaskName = itemHomeFeedTaskName;
    this.itemHomeFeedTaskRank = itemHomeFeedTaskRank;
    this.itemHomeFeedTaskRole = itemHomeFeedTaskRole;
    this.itemHomeFeedTaskTitle = itemHomeFeedTaskTitle;
    this.itemHomeFeedTaskVideoLayout = itemHomeFeedTaskVideoLayout;
    this.itemHomeTaskParentPlayVideo = itemHomeTaskParentPlayVideo;
    this.itemHomeTaskParentVideoCover = itemHomeTaskParentVideoCover;
    this.itemIvHomeFeedTaskContent = itemIvHomeFeedTaskContent;
    this.itemLlExpandHomeFeedTaskContent = itemLlExpandHomeFeedTaskContent;
    this.itemTvHomeFeedTaskContent = itemTvHomeFeedTaskContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout parameters from the layout are not resolved
    // against a container and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand. bind therefore receives
    // the layout's ConstraintLayout root, not the parent that LayoutInflater would return when
    // attaching.
    View root = inflater.inflate(R.layout.item_task_home_feed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHomeFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labeled block lets any failed lookup break straight to the error path with id holding
    // the ID just tried. Example: if the first seventeen views are found but
    // item_tv_home_feed_task_content is not, every found reference is discarded and nothing is
    // constructed.
    missingId: {
      id = R.id.item_home_comment_layout;
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_audio;
      AudioLayout itemHomeFeedTaskAudio = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskAudio == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_avatar;
      AvatarBorderView itemHomeFeedTaskAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskAvatar == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_calendar;
      TextView itemHomeFeedTaskCalendar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskCalendar == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_content;
      ExpandableTextView itemHomeFeedTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskContent == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_grid;
      NineGridLayout itemHomeFeedTaskGrid = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskGrid == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_medal;
      ImageView itemHomeFeedTaskMedal = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskMedal == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_menu;
      ImageView itemHomeFeedTaskMenu = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskMenu == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_name;
      EmojiAppCompatTextView itemHomeFeedTaskName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskName == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_rank;
      EmojiAppCompatTextView itemHomeFeedTaskRank = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskRank == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_role;
      TextView itemHomeFeedTaskRole = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskRole == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_title;
      SymbolTextView itemHomeFeedTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskTitle == null) {
        break missingId;
      }

      id = R.id.item_home_feed_task_video_layout;
      FrameLayout itemHomeFeedTaskVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTaskVideoLayout == null) {
        break missingId;
      }

      // The play icon and the video cover are separate ImageViews, each looked up by its own ID
      // and each required.
      id = R.id.item_home_task_parent_play_video;
      ImageView itemHomeTaskParentPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTaskParentPlayVideo == null) {
        break missingId;
      }

      id = R.id.item_home_task_parent_video_cover;
      ImageView itemHomeTaskParentVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeTaskParentVideoCover == null) {
        break missingId;
      }

      id = R.id.item_iv_home_feed_task_content;
      ImageView itemIvHomeFeedTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemIvHomeFeedTaskContent == null) {
        break missingId;
      }

      id = R.id.item_ll_expand_home_feed_task_content;
      LinearLayout itemLlExpandHomeFeedTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemLlExpandHomeFeedTaskContent == null) {
        break missingId;
      }

      id = R.id.item_tv_home_feed_task_content;
      TextView itemTvHomeFeedTaskContent = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHomeFeedTaskContent == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eighteen lookups pass. A root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ItemTaskHomeFeedBinding((ConstraintLayout) rootView, itemHomeCommentLayout,
          itemHomeFeedTaskAudio, itemHomeFeedTaskAvatar, itemHomeFeedTaskCalendar,
          itemHomeFeedTaskContent, itemHomeFeedTaskGrid, itemHomeFeedTaskMedal,
          itemHomeFeedTaskMenu, itemHomeFeedTaskName, itemHomeFeedTaskRank, itemHomeFeedTaskRole,
          itemHomeFeedTaskTitle, itemHomeFeedTaskVideoLayout, itemHomeTaskParentPlayVideo,
          itemHomeTaskParentVideoCover, itemIvHomeFeedTaskContent, itemLlExpandHomeFeedTaskContent,
          itemTvHomeFeedTaskContent);
    }
    // Example: if only item_home_feed_task_medal is absent, the lookups stop there, and the
    // message is the fixed prefix followed by a name of the form
    // package:id/item_home_feed_task_medal.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
