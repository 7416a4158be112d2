/*
 * Gives typed access to the seven child views of the item_platform_notification layout: a type
 * icon, a link icon, a link row, a time label, a link label, and a title and content shown through
 * EmojiAppCompatTextView. inflate builds the tree and hands its root to bind; bind resolves every
 * child by id in a fixed order and builds the holder only when all seven exist, otherwise it
 * throws naming the first missing id. Every field is final and set once in the private
 * constructor.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemPlatformNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView itemIvNotificationType;

  @NonNull
  public final ImageView itemIvPlatformNotificationLink;

  @NonNull
  public final LinearLayout itemLlPlatformNotificationLink;

  @NonNull
  public final TextView itemPlatformNotificationTime;

  /**
   * Declared as EmojiAppCompatTextView, so the view in the layout must be that class or a
   * subclass; a plain TextView under this id would fail the assignment in bind with
   * ClassCastException.
   */
  @NonNull
  public final EmojiAppCompatTextView itemTvPlatformNotificationContent;

  @NonNull
  public final TextView itemTvPlatformNotificationLink;

  @NonNull
  public final EmojiAppCompatTextView itemTvPlatformNotificationTitle;

  private ItemPlatformNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView itemIvNotificationType,
      @NonNull ImageView itemIvPlatformNotificationLink,
      @NonNull LinearLayout itemLlPlatformNotificationLink,
      @NonNull TextView itemPlatformNotificationTime,
      @NonNull EmojiAppCompatTextView itemTvPlatformNotificationContent,
      @NonNull TextView itemTvPlatformNotificationLink,
      @NonNull EmojiAppCompatTextView itemTvPlatformNotificationTitle) {
    this.rootView = rootView;
    this.itemIvNotificationType = itemIvNotificationType;
    this.itemIvPlatformNotificationLink = itemIvPlatformNotificationLink;
    this.itemLlPlatformNotificationLink = itemLlPlatformNotificationLink;
    this.itemPlatformNotificationTime = itemPlatformNotificationTime;
    this.itemTvPlatformNotificationContent = itemTvPlatformNotificationContent;
    this.itemTvPlatformNotificationLink = itemTvPlatformNotificationLink;
    this.itemTvPlatformNotificationTitle = itemTvPlatformNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlatformNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlatformNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; the explicit addView below does the attaching, and
    // throws NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_platform_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlatformNotificationBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; any null result breaks out with it unchanged, so the
    // exception names exactly the view not found.
    int id;
    missingId: {
      id = R.id.item_iv_notification_type;
      ImageView itemIvNotificationType = ViewBindings.findChildViewById(rootView, id);
      if (itemIvNotificationType == null) {
        break missingId;
      }

      id = R.id.item_iv_platform_notification_link;
      ImageView itemIvPlatformNotificationLink = ViewBindings.findChildViewById(rootView, id);
      if (itemIvPlatformNotificationLink == null) {
        break missingId;
      }

      id = R.id.item_ll_platform_notification_link;
      // The link row is looked up by id like any other child, so it needs its own id in the layout
      // or binding fails here.
      LinearLayout itemLlPlatformNotificationLink = ViewBindings.findChildViewById(rootView, id);
      if (itemLlPlatformNotificationLink == null) {
        break missingId;
      }

      id = R.id.item_platform_notification_time;
      TextView itemPlatformNotificationTime = ViewBindings.findChildViewById(rootView, id);
      if (itemPlatformNotificationTime == null) {
        break missingId;
      }

      id = R.id.item_tv_platform_notification_content;
      EmojiAppCompatTextView itemTvPlatformNotificationContent =
          ViewBindings.findChildViewById(rootView, id);
      if (itemTvPlatformNotificationContent == null) {
        break missingId;
      }

      id = R.id.item_tv_platform_notification_link;
      TextView itemTvPlatformNotificationLink = ViewBindings.findChildViewById(rootView, id);
      if (itemTvPlatformNotificationLink == null) {
        break missingId;
      }

      id = R.id.item_tv_platform_notification_title;
      EmojiAppCompatTextView itemTvPlatformNotificationTitle =
          ViewBindings.findChildViewById(rootView, id);
      if (itemTvPlatformNotificationTitle == null) {
        break missingId;
      }

      // Only reached when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new ItemPlatformNotificationBinding((LinearLayout) rootView, itemIvNotificationType,
          itemIvPlatformNotificationLink, itemLlPlatformNotificationLink,
          itemPlatformNotificationTime, itemTvPlatformNotificationContent,
          itemTvPlatformNotificationLink, itemTvPlatformNotificationTitle);
    }
    // Resolves the id to its resource name, so a missing title gives a message ending in the name
    // of item_tv_platform_notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
