/*
 * Binds the item_message layout, rooted in a ConstraintLayout, to nine typed child-view fields,
 * among them an EmojiAppCompatTextView for the content and a FrameLayout for the thumb. inflate
 * creates the tree from the layout resource and delegates to bind. bind resolves every child by ID
 * and either returns a fully populated instance or throws, naming the first missing ID. Callers
 * reach the whole item through getRoot.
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

import com.obviro.parent.R;

public final class ItemMessageBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMessageAvatar;

  /**
   * Typed as EmojiAppCompatTextView, so the layout must declare that widget class under
   * item_message_content, or the typed lookup fails with ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView itemMessageContent;

  @NonNull
  public final TextView itemMessageDeleted;

  @NonNull
  public final TextView itemMessageName;

  @NonNull
  public final FrameLayout itemMessageThumb;

  @NonNull
  public final ImageView itemMessageThumbImage;

  @NonNull
  public final TextView itemMessageThumbText;

  @NonNull
  public final TextView itemMessageTime;

  @NonNull
  public final ImageView itemMessageVideo;

  /**
   * All ten arguments must be non-null; bind ensures this by checking each lookup before calling
   * here.
   */
  private ItemMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMessageAvatar, @NonNull EmojiAppCompatTextView itemMessageContent,
      @NonNull TextView itemMessageDeleted, @NonNull TextView itemMessageName,
      @NonNull FrameLayout itemMessageThumb, @NonNull ImageView itemMessageThumbImage,
      @NonNull TextView itemMessageThumbText, @NonNull TextView itemMessageTime,
      @NonNull ImageView itemMessageVideo) {
    this.rootView = rootView;
    this.itemMessageAvatar = itemMessageAvatar;
    this.itemMessageContent = itemMessageContent;
    this.itemMessageDeleted = itemMessageDeleted;
    this.itemMessageName = itemMessageName;
    this.itemMessageThumb = itemMessageThumb;
    this.itemMessageThumbImage = itemMessageThumbImage;
    this.itemMessageThumbText = itemMessageThumbText;
    this.itemMessageTime = itemMessageTime;
    this.itemMessageVideo = itemMessageVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, for callers that add the root to a
    // container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent, which bind needs. The optional attach is done afterwards with addView.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: every failed lookup jumps past the return to the error path, leaving id set
    // to the ID that was not found.
    missingId: {
      id = R.id.item_message_avatar;
      ImageView itemMessageAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageAvatar == null) {
        break missingId;
      }

      id = R.id.item_message_content;
      EmojiAppCompatTextView itemMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageContent == null) {
        break missingId;
      }

      id = R.id.item_message_deleted;
      TextView itemMessageDeleted = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageDeleted == null) {
        break missingId;
      }

      id = R.id.item_message_name;
      TextView itemMessageName = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageName == null) {
        break missingId;
      }

      id = R.id.item_message_thumb;
      FrameLayout itemMessageThumb = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageThumb == null) {
        break missingId;
      }

      id = R.id.item_message_thumb_image;
      ImageView itemMessageThumbImage = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageThumbImage == null) {
        break missingId;
      }

      id = R.id.item_message_thumb_text;
      TextView itemMessageThumbText = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageThumbText == null) {
        break missingId;
      }

      id = R.id.item_message_time;
      TextView itemMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageTime == null) {
        break missingId;
      }

      id = R.id.item_message_video;
      ImageView itemMessageVideo = ViewBindings.findChildViewById(rootView, id);
      if (itemMessageVideo == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root cast expects a ConstraintLayout.
      return new ItemMessageBinding((ConstraintLayout) rootView, itemMessageAvatar,
          itemMessageContent, itemMessageDeleted, itemMessageName, itemMessageThumb,
          itemMessageThumbImage, itemMessageThumbText, itemMessageTime, itemMessageVideo);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. For
    // example, a missing item_message_time yields a message ending in id/item_message_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
