/*
 * Gives typed access to the nine child views of the R.layout.item_educations layout, rooted in a
 * ConstraintLayout. The inflate overloads inflate the layout and call bind on its root. bind finds
 * each child by ID in a fixed order and either passes all nine to the private constructor or
 * throws a NullPointerException naming the first missing ID. The layout mixes emoji-capable text
 * views for the title and content with plain TextView and ImageView children, plus one untyped
 * View.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemEducationsBinding implements ViewBinding {
  /**
   * Private, and exposed only through getRoot, which returns it as a ConstraintLayout to match the
   * cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eduPublishInfo;

  @NonNull
  public final EmojiAppCompatTextView educationTitle;

  @NonNull
  public final ImageView itemAvatar;

  /**
   * Kept as a plain View because bind looks it up with no more specific type.
   */
  @NonNull
  public final View itemDivider;

  @NonNull
  public final TextView itemType;

  @NonNull
  public final TextView taskAction;

  @NonNull
  public final EmojiAppCompatTextView taskContent;

  @NonNull
  public final ImageView taskFinished;

  @NonNull
  public final TextView taskHasFinishedCount;

  /**
   * Private; bind calls it only after all nine lookups have succeeded, so every public field is
   * non-null.
   */
  private ItemEducationsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eduPublishInfo, @NonNull EmojiAppCompatTextView educationTitle,
      @NonNull ImageView itemAvatar, @NonNull View itemDivider, @NonNull TextView itemType,
      @NonNull TextView taskAction, @NonNull EmojiAppCompatTextView taskContent,
      @NonNull ImageView taskFinished, @NonNull TextView taskHasFinishedCount) {
    this.rootView = rootView;
    this.eduPublishInfo = eduPublishInfo;
    this.educationTitle = educationTitle;
    this.itemAvatar = itemAvatar;
    this.itemDivider = itemDivider;
    this.itemType = itemType;
    this.taskAction = taskAction;
    this.taskContent = taskContent;
    this.taskFinished = taskFinished;
    this.taskHasFinishedCount = taskHasFinishedCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEducationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEducationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is false during inflation so the returned view is the item root. When
    // attachToParent is true, that root is added below, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_educations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEducationsBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup lets the shared failure path after this block report exactly
    // the view whose lookup returned null.
    missingId: {
      id = R.id.edu_publish_info;
      TextView eduPublishInfo = ViewBindings.findChildViewById(rootView, id);
      if (eduPublishInfo == null) {
        break missingId;
      }

      id = R.id.education_title;
      // Looked up with the same generic lookup as the other views; the result is typed by the
      // assignment target, EmojiAppCompatTextView.
      EmojiAppCompatTextView educationTitle = ViewBindings.findChildViewById(rootView, id);
      if (educationTitle == null) {
        break missingId;
      }

      id = R.id.item_avatar;
      ImageView itemAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemAvatar == null) {
        break missingId;
      }

      id = R.id.item_divider;
      View itemDivider = ViewBindings.findChildViewById(rootView, id);
      if (itemDivider == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      id = R.id.task_action;
      TextView taskAction = ViewBindings.findChildViewById(rootView, id);
      if (taskAction == null) {
        break missingId;
      }

      id = R.id.task_content;
      EmojiAppCompatTextView taskContent = ViewBindings.findChildViewById(rootView, id);
      if (taskContent == null) {
        break missingId;
      }

      id = R.id.task_finished;
      ImageView taskFinished = ViewBindings.findChildViewById(rootView, id);
      if (taskFinished == null) {
        break missingId;
      }

      id = R.id.task_has_finished_count;
      TextView taskHasFinishedCount = ViewBindings.findChildViewById(rootView, id);
      if (taskHasFinishedCount == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups broke out. The cast throws a ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ItemEducationsBinding((ConstraintLayout) rootView, eduPublishInfo, educationTitle,
          itemAvatar, itemDivider, itemType, taskAction, taskContent, taskFinished,
          taskHasFinishedCount);
    }
    // Example: with edu_publish_info, education_title, item_avatar and item_divider present but
    // item_type missing, id is R.id.item_type here. That resource name ends up after "Missing
    // required view with ID: ", and the later lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
