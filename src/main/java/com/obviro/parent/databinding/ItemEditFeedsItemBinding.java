/*
 * Holds typed references to the six child views of the R.layout.item_edit_feeds_item layout, whose
 * root is a ConstraintLayout. The inflate overloads inflate the layout, optionally add the root to
 * a parent, then call bind. bind looks up each child in a fixed order and either constructs the
 * binding or throws, naming the first ID it could not find. The title and content fields are
 * EmojiAppCompatTextView instances, and the media field is a RecyclerView.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemEditFeedsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as EmojiAppCompatTextView, so bind finds this view under the same generic lookup as the
   * others.
   */
  @NonNull
  public final EmojiAppCompatTextView itemContent;

  @NonNull
  public final TextView itemContentsModify;

  @NonNull
  public final ImageView itemCover;

  @NonNull
  public final TextView itemCreatorInfo;

  /**
   * Only a reference to the RecyclerView is kept; no adapter or layout manager is set in this
   * class.
   */
  @NonNull
  public final RecyclerView itemMedia;

  @NonNull
  public final EmojiAppCompatTextView itemTitle;

  /**
   * Private; bind calls it only after every one of the six lookups has returned a non-null view.
   */
  private ItemEditFeedsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmojiAppCompatTextView itemContent, @NonNull TextView itemContentsModify,
      @NonNull ImageView itemCover, @NonNull TextView itemCreatorInfo,
      @NonNull RecyclerView itemMedia, @NonNull EmojiAppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemContent = itemContent;
    this.itemContentsModify = itemContentsModify;
    this.itemCover = itemCover;
    this.itemCreatorInfo = itemCreatorInfo;
    this.itemMedia = itemMedia;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFeedsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFeedsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params while attachment stays false. So the returned
    // view is the item's own root, and it can be attached just below when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_edit_feeds_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFeedsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup is preceded by an assignment to id, so breaking out of this block leaves id
    // naming the view that was not found.
    missingId: {
      id = R.id.item_content;
      EmojiAppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_contents_modify;
      TextView itemContentsModify = ViewBindings.findChildViewById(rootView, id);
      if (itemContentsModify == null) {
        break missingId;
      }

      id = R.id.item_cover;
      ImageView itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }

      id = R.id.item_creator_info;
      TextView itemCreatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemCreatorInfo == null) {
        break missingId;
      }

      id = R.id.item_media;
      RecyclerView itemMedia = ViewBindings.findChildViewById(rootView, id);
      if (itemMedia == null) {
        break missingId;
      }

      id = R.id.item_title;
      EmojiAppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws a ClassCastException
      // otherwise.
      return new ItemEditFeedsItemBinding((ConstraintLayout) rootView, itemContent,
          itemContentsModify, itemCover, itemCreatorInfo, itemMedia, itemTitle);
    }
    // Example: if item_content, item_contents_modify and item_cover are found but
    // item_creator_info is absent, the message names item_creator_info, and the remaining lookups
    // are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
