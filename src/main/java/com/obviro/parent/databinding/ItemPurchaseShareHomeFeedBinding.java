/*
 * Holds direct references to the six required child views of one inflated
 * item_purchase_share_home_feed layout, so callers skip repeated id lookups. Either inflate
 * overload builds the view tree and hands its root to bind, or a caller passes an existing root
 * straight to bind. bind looks up each child by id in a fixed order and either returns a fully
 * filled binding or throws, naming the first id it could not find.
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
import com.obviro.parent.ui.interactive.widget.SimpleLikeAndCommentLayout;
import com.obviro.parent.widgets.AvatarBorderView;

public final class ItemPurchaseShareHomeFeedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  @NonNull
  public final AvatarBorderView itemHomeFeedPurchaseAvatar;

  @NonNull
  public final TextView itemHomeFeedPurchaseContent;

  @NonNull
  public final ImageView itemHomeFeedPurchaseImage;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedPurchaseName;

  @NonNull
  public final TextView itemHomeFeedPurchaseRole;

  /**
   * Private, so in this class only bind creates instances, after it has checked that none of these
   * views is null.
   */
  private ItemPurchaseShareHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout,
      @NonNull AvatarBorderView itemHomeFeedPurchaseAvatar,
      @NonNull TextView itemHomeFeedPurchaseContent, @NonNull ImageView itemHomeFeedPurchaseImage,
      @NonNull EmojiAppCompatTextView itemHomeFeedPurchaseName,
      @NonNull TextView itemHomeFeedPurchaseRole) {
    this.rootView = rootView;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.itemHomeFeedPurchaseAvatar = itemHomeFeedPurchaseAvatar;
    this.itemHomeFeedPurchaseContent = itemHomeFeedPurchaseContent;
    this.itemHomeFeedPurchaseImage = itemHomeFeedPurchaseImage;
    this.itemHomeFeedPurchaseName = itemHomeFeedPurchaseName;
    this.itemHomeFeedPurchaseRole = itemHomeFeedPurchaseRole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseShareHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseShareHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the parent only supplies layout params, and
    // attaching is done by addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_purchase_share_home_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseShareHomeFeedBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out to the single error path after this block, and id still holds
    // the id of the lookup that just failed, so the message names exactly that view.
    missingId: {
      id = R.id.item_home_comment_layout;
      // The generic result type is inferred from the variable, so a view with this id but another
      // class fails here with a ClassCastException instead of returning null.
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      id = R.id.item_home_feed_purchase_avatar;
      AvatarBorderView itemHomeFeedPurchaseAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedPurchaseAvatar == null) {
        break missingId;
      }

      id = R.id.item_home_feed_purchase_content;
      TextView itemHomeFeedPurchaseContent = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedPurchaseContent == null) {
        break missingId;
      }

      id = R.id.item_home_feed_purchase_image;
      ImageView itemHomeFeedPurchaseImage = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedPurchaseImage == null) {
        break missingId;
      }

      id = R.id.item_home_feed_purchase_name;
      EmojiAppCompatTextView itemHomeFeedPurchaseName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedPurchaseName == null) {
        break missingId;
      }

      id = R.id.item_home_feed_purchase_role;
      TextView itemHomeFeedPurchaseRole = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedPurchaseRole == null) {
        break missingId;
      }

      return new ItemPurchaseShareHomeFeedBinding((ConstraintLayout) rootView,
          itemHomeCommentLayout, itemHomeFeedPurchaseAvatar, itemHomeFeedPurchaseContent,
          itemHomeFeedPurchaseImage, itemHomeFeedPurchaseName, itemHomeFeedPurchaseRole);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
