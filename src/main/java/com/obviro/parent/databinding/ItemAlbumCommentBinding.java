/*
 * Binds the album comment item: title and content emoji text views and a remark text view inside a
 * ConstraintLayout root, plus an itemLayout field for the root itself. inflate creates the layout
 * and hands it to bind, which checks the three children in order and throws naming the first one
 * not found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemAlbumCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmojiAppCompatTextView itemContent;

  /**
   * Refers to the same view as rootView; bind fills it by casting the root rather than by a
   * lookup, so it is never reported as missing.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final TextView itemRemark;

  @NonNull
  public final EmojiAppCompatTextView itemTitle;

  private ItemAlbumCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemContent, @NonNull ConstraintLayout itemLayout,
      @NonNull TextView itemRemark, @NonNull EmojiAppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemLayout = itemLayout;
    this.itemRemark = itemRemark;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_comment, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumCommentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.item_content;
      EmojiAppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      // Because this cast comes after the item_content lookup, a root of the wrong type that also
      // lacks item_content reports the missing id rather than a ClassCastException.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      id = R.id.item_remark;
      TextView itemRemark = ViewBindings.findChildViewById(rootView, id);
      if (itemRemark == null) {
        break missingId;
      }

      id = R.id.item_title;
      EmojiAppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemAlbumCommentBinding((ConstraintLayout) rootView, itemContent, itemLayout,
          itemRemark, itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
