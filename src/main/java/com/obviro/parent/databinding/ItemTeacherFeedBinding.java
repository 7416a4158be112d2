/*
 * Binds the eleven child views of the teacher feed item to final fields, so code that uses the
 * item reads them directly. inflate creates R.layout.item_teacher_feed, optionally adds it to
 * parent, and hands the root to bind. bind may also be used on a view that was inflated elsewhere.
 * It checks each id in turn and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;

public final class ItemTeacherFeedBinding implements ViewBinding {
  /**
   * Root of the item, cast to ConstraintLayout in bind and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView feedAiMark;

  @NonNull
  public final SimpleLikeAndCommentLayout feedCommentLayout;

  @NonNull
  public final TextView feedTeacherAction;

  @NonNull
  public final ImageView feedTeacherAvatar;

  @NonNull
  public final EmojiAppCompatTextView feedTeacherContent;

  @NonNull
  public final LinearLayout feedTeacherImages;

  @NonNull
  public final TextView feedTeacherMore;

  @NonNull
  public final TextView feedTeacherName;

  @NonNull
  public final TextView feedTeacherRemind;

  @NonNull
  public final TextView feedTeacherTitle;

  /**
   * A ConstraintLayout found inside the root and separate from rootView; bind requires it just as
   * it requires the other children.
   */
  @NonNull
  public final ConstraintLayout itemContentLayout;

  /**
   * Only bind calls this constructor, after checking that every argument is non-null.
   */
  private ItemTeacherFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView feedAiMark, @NonNull SimpleLikeAndCommentLayout feedCommentLayout,
      @NonNull TextView feedTeacherAction, @NonNull ImageView feedTeacherAvatar,
      @NonNull EmojiAppCompatTextView feedTeacherContent, @NonNull LinearLayout feedTeacherImages,
      @NonNull TextView feedTeacherMore, @NonNull TextView feedTeacherName,
      @NonNull TextView feedTeacherRemind, @NonNull TextView feedTeacherTitle,
      @NonNull ConstraintLayout itemContentLayout) {
    this.rootView = rootView;
    this.feedAiMark = feedAiMark;
    this.feedCommentLayout = feedCommentLayout;
    this.feedTeacherAction = feedTeacherAction;
    this.feedTeacherAvatar = feedTeacherAvatar;
    this.feedTeacherContent = feedTeacherContent;
    this.feedTeacherImages = feedTeacherImages;
    this.feedTeacherMore = feedTeacherMore;
    this.feedTeacherName = feedTeacherName;
    this.feedTeacherRemind = feedTeacherRemind;
    this.feedTeacherTitle = feedTeacherTitle;
    this.itemContentLayout = itemContentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and does not attach, so the caller must add getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when attachToParent is true; the add is done by addView below, so
    // the root is added only once.
    View root = inflater.inflate(R.layout.item_teacher_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether or not it was added, so a failed lookup throws after the root
    // may already be inside parent.
    return bind(root);
  }

  @NonNull
  public static ItemTeacherFeedBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Only a break leaves this block without returning, so the code after it runs only for a
    // missing view.
    missingId: {
      // Checks run top to bottom: with feed_teacher_more and item_content_layout both missing, the
      // break at feed_teacher_more leaves id set to its value, so that is the one reported.
      id = R.id.feed_ai_mark;
      TextView feedAiMark = ViewBindings.findChildViewById(rootView, id);
      if (feedAiMark == null) {
        break missingId;
      }

      id = R.id.feed_comment_layout;
      SimpleLikeAndCommentLayout feedCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedCommentLayout == null) {
        break missingId;
      }

      id = R.id.feed_teacher_action;
      TextView feedTeacherAction = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherAction == null) {
        break missingId;
      }

      id = R.id.feed_teacher_avatar;
      ImageView feedTeacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.feed_teacher_content;
      EmojiAppCompatTextView feedTeacherContent = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherContent == null) {
        break missingId;
      }

      id = R.id.feed_teacher_images;
      LinearLayout feedTeacherImages = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherImages == null) {
        break missingId;
      }

      id = R.id.feed_teacher_more;
      TextView feedTeacherMore = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherMore == null) {
        break missingId;
      }

      id = R.id.feed_teacher_name;
      TextView feedTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherName == null) {
        break missingId;
      }

      id = R.id.feed_teacher_remind;
      TextView feedTeacherRemind = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherRemind == null) {
        break missingId;
      }

      id = R.id.feed_teacher_title;
      TextView feedTeacherTitle = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacherTitle == null) {
        break missingId;
      }

      id = R.id.item_content_layout;
      ConstraintLayout itemContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemContentLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemTeacherFeedBinding((ConstraintLayout) rootView, feedAiMark, feedCommentLayout,
          feedTeacherAction, feedTeacherAvatar, feedTeacherContent, feedTeacherImages,
          feedTeacherMore, feedTeacherName, feedTeacherRemind, feedTeacherTitle,
          itemContentLayout);
    }
    // Converts the int id into a package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
