/*
 * Binds the album collection item layout: a picture container, three square picture views, and
 * title, name and content emoji text views, each exposed as a typed final field. The inflate
 * overloads create the layout and pass its root to bind, which resolves all seven children in a
 * fixed order. A binding is returned only with every field filled; the first absent id ends the
 * lookup and is reported by its resource name in a NullPointerException.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareLayout;
import com.obviro.parent.R;

public final class ItemAlbumCollectionBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach it, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemMainCollectionLlPics;

  @NonNull
  public final SquareLayout itemMainCollectionSlPic1;

  @NonNull
  public final SquareLayout itemMainCollectionSlPic2;

  @NonNull
  public final SquareLayout itemMainCollectionSlPic3;

  @NonNull
  public final EmojiTextView itemMainCollectionTvContent;

  @NonNull
  public final EmojiTextView itemMainCollectionTvName;

  @NonNull
  public final EmojiTextView itemMainCollectionTvTitle;

  private ItemAlbumCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemMainCollectionLlPics,
      @NonNull SquareLayout itemMainCollectionSlPic1, @NonNull SquareLayout itemMainCollectionSlPic2,
      @NonNull SquareLayout itemMainCollectionSlPic3,
      @NonNull EmojiTextView itemMainCollectionTvContent,
      @NonNull EmojiTextView itemMainCollectionTvName,
      @NonNull EmojiTextView itemMainCollectionTvTitle) {
    this.rootView = rootView;
    this.itemMainCollectionLlPics = itemMainCollectionLlPics;
    this.itemMainCollectionSlPic1 = itemMainCollectionSlPic1;
    this.itemMainCollectionSlPic2 = itemMainCollectionSlPic2;
    this.itemMainCollectionSlPic3 = itemMainCollectionSlPic3;
    this.itemMainCollectionTvContent = itemMainCollectionTvContent;
    this.itemMainCollectionTvName = itemMainCollectionTvName;
    this.itemMainCollectionTvTitle = itemMainCollectionTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so layout_
    // attributes on the layout's root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation; when attachToParent is true it is added
    // afterwards, which requires a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_album_collection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumCollectionBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The block is left either by the return at its end or by a break, and only a break reaches
    // the error code below. Lookups stop at the first gap, so a layout missing both sl_pic2 and
    // tv_title reports sl_pic2.
    missingId: {
      id = R.id.item_main_collection_ll_pics;
      LinearLayout itemMainCollectionLlPics = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionLlPics == null) {
        break missingId;
      }

      id = R.id.item_main_collection_sl_pic1;
      SquareLayout itemMainCollectionSlPic1 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionSlPic1 == null) {
        break missingId;
      }

      id = R.id.item_main_collection_sl_pic2;
      SquareLayout itemMainCollectionSlPic2 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionSlPic2 == null) {
        break missingId;
      }

      id = R.id.item_main_collection_sl_pic3;
      SquareLayout itemMainCollectionSlPic3 = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionSlPic3 == null) {
        break missingId;
      }

      id = R.id.item_main_collection_tv_content;
      EmojiTextView itemMainCollectionTvContent = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionTvContent == null) {
        break missingId;
      }

      id = R.id.item_main_collection_tv_name;
      EmojiTextView itemMainCollectionTvName = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionTvName == null) {
        break missingId;
      }

      id = R.id.item_main_collection_tv_title;
      EmojiTextView itemMainCollectionTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemMainCollectionTvTitle == null) {
        break missingId;
      }

      // Reached only after all seven children were found; the cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ItemAlbumCollectionBinding((LinearLayout) rootView, itemMainCollectionLlPics,
          itemMainCollectionSlPic1, itemMainCollectionSlPic2, itemMainCollectionSlPic3,
          itemMainCollectionTvContent, itemMainCollectionTvName, itemMainCollectionTvTitle);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the view
    // even though only its integer id was kept.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
