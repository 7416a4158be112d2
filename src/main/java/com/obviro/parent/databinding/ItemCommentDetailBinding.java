/*
 * Binds the item_comment_detail layout: a ConstraintLayout root and five required children, namely
 * an image, an emoji-capable text view, two plain TextViews and a divider. inflate builds the tree
 * and hands it to bind, which finds each child by id. The binding is constructed once all five are
 * present; otherwise bind throws a NullPointerException naming the first absent id.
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

public final class ItemCommentDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final EmojiAppCompatTextView content;

  @NonNull
  public final TextView creator;

  @NonNull
  public final TextView datetime;

  /**
   * Typed only as View, so any kind of view under the divider id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  private ItemCommentDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull EmojiAppCompatTextView content, @NonNull TextView creator,
      @NonNull TextView datetime, @NonNull View divider) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.content = content;
    this.creator = creator;
    this.datetime = datetime;
    this.divider = divider;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the add happens below on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_comment_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is overwritten just before each lookup, the break carries the failing id out of
    // the block. If avatar and content resolve but creator does not, the message names creator,
    // and datetime and divider are not looked up.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.content;
      EmojiAppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.creator;
      TextView creator = ViewBindings.findChildViewById(rootView, id);
      if (creator == null) {
        break missingId;
      }

      id = R.id.datetime;
      TextView datetime = ViewBindings.findChildViewById(rootView, id);
      if (datetime == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Only runs after all five views are found; the cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new ItemCommentDetailBinding((ConstraintLayout) rootView, avatar, content, creator,
          datetime, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
