/*
 * Wraps the item_share_home_feed layout so callers reach its eight child views through typed final
 * fields instead of repeated lookups. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves every child by ID and throws on the first one it cannot find, so a
 * returned object has all fields set. bind can also be called directly on a tree inflated
 * elsewhere. In every case the root must be a ConstraintLayout for the cast in bind to succeed.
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

public final class ItemShareHomeFeedBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot, which returns it
   * typed as ConstraintLayout rather than plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleLikeAndCommentLayout itemHomeCommentLayout;

  @NonNull
  public final AvatarBorderView itemHomeFeedShareAvatar;

  @NonNull
  public final EmojiAppCompatTextView itemHomeFeedShareName;

  @NonNull
  public final TextView itemHomeFeedShareRole;

  /**
   * A ConstraintLayout nested inside the root and distinct from rootView; bind looks it up by ID
   * like any other child.
   */
  @NonNull
  public final ConstraintLayout itemHomeShareLayout;

  @NonNull
  public final TextView itemShareContent;

  @NonNull
  public final ImageView itemShareImage;

  @NonNull
  public final TextView itemShareView;

  /**
   * Private, so instances come only from bind, which has already found every argument before
   * calling it.
   */
  private ItemShareHomeFeedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleLikeAndCommentLayout itemHomeCommentLayout,
      @NonNull AvatarBorderView itemHomeFeedShareAvatar,
      @NonNull EmojiAppCompatTextView itemHomeFeedShareName,
      @NonNull TextView itemHomeFeedShareRole, @NonNull ConstraintLayout itemHomeShareLayout,
      @NonNull TextView itemShareContent, @NonNull ImageView itemShareImage,
      @NonNull TextView itemShareView) {
    this.rootView = rootView;
    this.itemHomeCommentLayout = itemHomeCommentLayout;
    this.itemHomeFeedShareAvatar = itemHomeFeedShareAvatar;
    this.itemHomeFeedShareName = itemHomeFeedShareName;
    this.itemHomeFeedShareRole = itemHomeFeedShareRole;
    this.itemHomeShareLayout = itemHomeShareLayout;
    this.itemShareContent = itemShareContent;
    this.itemShareImage = itemShareImage;
    this.itemShareView = itemShareView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShareHomeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout parameters on the layout's root element are not resolved
    // against any container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShareHomeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the view by hand afterwards. This way bind
    // receives the layout's own root rather than the parent, which is what LayoutInflater returns
    // when it attaches. Passing parent still lets the root's LayoutParams be generated from it.
    View root = inflater.inflate(R.layout.item_share_home_feed, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShareHomeFeedBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by its ID.
    int id;
    // The labeled block lets any failed lookup jump past the return straight to the error path. At
    // that point id still holds the ID that was just tried.
    missingId: {
      id = R.id.item_home_comment_layout;
      SimpleLikeAndCommentLayout itemHomeCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeCommentLayout == null) {
        break missingId;
      }

      id = R.id.item_home_feed_share_avatar;
      AvatarBorderView itemHomeFeedShareAvatar = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedShareAvatar == null) {
        break missingId;
      }

      id = R.id.item_home_feed_share_name;
      EmojiAppCompatTextView itemHomeFeedShareName = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedShareName == null) {
        break missingId;
      }

      id = R.id.item_home_feed_share_role;
      TextView itemHomeFeedShareRole = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeFeedShareRole == null) {
        break missingId;
      }

      id = R.id.item_home_share_layout;
      ConstraintLayout itemHomeShareLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemHomeShareLayout == null) {
        break missingId;
      }

      id = R.id.item_share_content;
      TextView itemShareContent = ViewBindings.findChildViewById(rootView, id);
      if (itemShareContent == null) {
        break missingId;
      }

      id = R.id.item_share_image;
      ImageView itemShareImage = ViewBindings.findChildViewById(rootView, id);
      if (itemShareImage == null) {
        break missingId;
      }

      id = R.id.item_share_view;
      TextView itemShareView = ViewBindings.findChildViewById(rootView, id);
      if (itemShareView == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all eight lookups succeed. A root of
      // the wrong type therefore fails with ClassCastException rather than the missing-view
      // message.
      return new ItemShareHomeFeedBinding((ConstraintLayout) rootView, itemHomeCommentLayout,
          itemHomeFeedShareAvatar, itemHomeFeedShareName, itemHomeFeedShareRole,
          itemHomeShareLayout, itemShareContent, itemShareImage, itemShareView);
    }
    // Example: the comment layout and avatar are found but item_home_feed_share_name is not. id
    // was last set to that name's ID, so the message is the fixed prefix followed by a resource
    // name of the form package:id/item_home_feed_share_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
