/*
 * Holds direct references to the views of the teacher-activity home feed item, so callers reach
 * them through fields instead of repeated id lookups. Either inflate overload inflates
 * R.layout.item_teacher_activity_home_feed and passes the root to bind. bind can also be called on
 * its own with a view that was already inflated. It resolves fourteen child ids in a fixed order
 * and calls the private constructor only once all of them are found. A layout that lacks any one
 * of those ids makes bind throw instead of returning a partial object, and every field is final
 * and set once.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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

public final class ItemTeacherActivityHomeFeedBinding implements ViewBinding {
  /**
   * The inflated root itself; it is a ConstraintLayout because bind casts the passed view to that
   * type, and it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ImageView itemHomeAvatar;

  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  @NonNull
  public final TextView itemHomeFeedTeacherAiMark;

  @NonNull
  public final TextView itemHomeFeedTeacherBadge;

  @NonNull
  public final ConstraintLayout itemHomeFeedTeacherCl;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedTeacherContent;

  @NonNull
  public final TextView itemHomeFeedTeacherDate;

  @NonNull
  public final TextView itemHomeFeedTeacherStatus;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedTeacherTitle;

  @NonNull
  public final EmojiAppCompatTextView itemHomeName;

  @NonNull
  public final LinearLayout itemLlHomeFeedTeacherImages;

  @NonNull
  public final RelativeLayout itemRlHomeFeedTeacherImages;

  @NonNull
  public final TextView itemTvHomeFeedTeacherImages;

  /**
   * Private, so instances come only from bind, which has already checked that all fifteen
   * arguments were found; the constructor only stores them.
   */
  private ItemTeacherActivityHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView itemHomeAvatar,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout,
      @NonNull TextView itemHomeFeedTeacherAiMark, @NonNull TextView itemHomeFeedTeacherBadge,
      @NonNull ConstraintLayout itemHomeFeedTeacherCl,
      @NonNull EmojiAppCompatTextView itemHomeFeedTeacherContent,
      @NonNull TextView itemHomeFeedTeacherDate, @NonNull TextView itemHomeFeedTeacherStatus,
      @NonNull EmojiAppCompatTextView itemHomeFeedTeacherTitle,
      @NonNull EmojiAppCompatTextView itemHomeName,
      @NonNull LinearLayout itemLlHomeFeedTeacherImages,
      @NonNull RelativeLayout itemRlHomeFeedTeacherImages,
      @NonNull TextView itemTvHomeFeedTeacherImages) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.itemHomeAvatar = itemHomeAvatar;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.itemHomeFeedTeacherAiMark = itemHomeFeedTeacherAiMark;
    this.itemHomeFeedTeacherBadge = itemHomeFeedTeacherBadge;
    this.itemHomeFeedTeacherCl = itemHomeFeedTeacherCl;
    this.itemHomeFeedTeacherContent = itemHomeFeedTeacherContent;
    this.itemHomeFeedTeacherDate = itemHomeFeedTeacherDate;
    this.itemHomeFeedTeacherStatus = itemHomeFeedTeacherStatus;
    this.itemHomeFeedTeacherTitle = itemHomeFeedTeacherTitle;
    this.itemHomeName = itemHomeName;
    this.itemLlHomeFeedTeacherImages = itemLlHomeFeedTeacherImages;
    this.itemRlHomeFeedTeacherImages = itemRlHomeFeedTeacherImages;
    this.itemTvHomeFeedTeacherImages = itemTvHomeFeedTeacherImages;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params for the root from its XML, so the
    // root has none until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherActivityHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach set to false lets the parent build the root's
    // LayoutParams from its XML while this method does the adding itself; attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_teacher_activity_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups work on the same root whether or not it was
    // attached.
    return bind(root);
  }

  @NonNull
  public static ItemTeacherActivityHomeFeedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Labelled block: when all lookups succeed the return inside it ends the method, and a break
    // skips that return, so the lines after the block run only when a view is missing.
    missingId: {
      // The order of lookups decides which id is reported: if both item_home_avatar and
      // item_home_name are absent, id still holds item_home_avatar's value at the break, because
      // that check comes first.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.item_home_avatar;
      ImageView itemHomeAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeAvatar == null) {
        break missingId;
      }

      id = R.id.item_home_comment_layout;
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_ai_mark;
      TextView itemHomeFeedTeacherAiMark = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherAiMark == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_badge;
      TextView itemHomeFeedTeacherBadge = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherBadge == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_cl;
      ConstraintLayout itemHomeFeedTeacherCl = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherCl == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_content;
      EmojiAppCompatTextView itemHomeFeedTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherContent == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_date;
      TextView itemHomeFeedTeacherDate = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherDate == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_status;
      TextView itemHomeFeedTeacherStatus = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherStatus == null) {
        break missingId;
      }

      id = R.id.item_home_feed_teacher_title;
      EmojiAppCompatTextView itemHomeFeedTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedTeacherTitle == null) {
        break missingId;
      }

      id = R.id.item_home_name;
      EmojiAppCompatTextView itemHomeName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeName == null) {
        break missingId;
      }

      id = R.id.item_ll_home_feed_teacher_images;
      LinearLayout itemLlHomeFeedTeacherImages = ViewBindings.findChildViewById(rootView, id);
      if (itemLlHomeFeedTeacherImages == null) {
        break missingId;
      }

      id = R.id.item_rl_home_feed_teacher_images;
      RelativeLayout itemRlHomeFeedTeacherImages = ViewBindings.findChildViewById(rootView, id);
      if (itemRlHomeFeedTeacherImages == null) {
        break missingId;
      }

      id = R.id.item_tv_home_feed_teacher_images;
      TextView itemTvHomeFeedTeacherImages = ViewBindings.findChildViewById(rootView, id);
      if (itemTvHomeFeedTeacherImages == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a root of another type throws
      // ClassCastException here even when every child was found.
      return new ItemTeacherActivityHomeFeedBinding((ConstraintLayout) rootView, barrier,
          itemHomeAvatar, itemHomeCommentLayout, itemHomeFeedTeacherAiMark,
          itemHomeFeedTeacherBadge, itemHomeFeedTeacherCl, itemHomeFeedTeacherContent,
          itemHomeFeedTeacherDate, itemHomeFeedTeacherStatus, itemHomeFeedTeacherTitle,
          itemHomeName, itemLlHomeFeedTeacherImages, itemRlHomeFeedTeacherImages,
          itemTvHomeFeedTeacherImages);
    }
    // Turns the numeric id back into its resource name in package:type/entry form, ending in id/
    // and the view name, so the message names the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException matches the @NonNull contract: bind never returns a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
