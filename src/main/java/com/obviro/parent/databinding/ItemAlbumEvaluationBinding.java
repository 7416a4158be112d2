/*
 * Binds the album evaluation item: a LinearLayout root, which also fills itemLayout, a title emoji
 * text view, and a nested star layout exposed as its own CommonEvaluationStartLayoutBinding. bind
 * resolves the star container and the title in order and throws naming the first id it cannot
 * find.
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

import com.obviro.parent.R;

public final class ItemAlbumEvaluationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  /**
   * Holds a binding rather than a view, so the included layout's children are reached through its
   * fields; the container view itself is not stored here.
   */
  @NonNull
  public final CommonEvaluationStartLayoutBinding itemStarLayout;

  @NonNull
  public final EmojiTextView itemTitle;

  private ItemAlbumEvaluationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout,
      @NonNull CommonEvaluationStartLayoutBinding itemStarLayout,
      @NonNull EmojiTextView itemTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.itemStarLayout = itemStarLayout;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_album_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumEvaluationBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout throws ClassCastException
      // even when both children are present.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.item_star_layout;
      View itemStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemStarLayout == null) {
        break missingId;
      }
      // The found view is passed to CommonEvaluationStartLayoutBinding.bind; this method's null
      // check covers only the container's absence.
      CommonEvaluationStartLayoutBinding binditemStarLayout = CommonEvaluationStartLayoutBinding.bind(itemStarLayout);

      id = R.id.item_title;
      EmojiTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      return new ItemAlbumEvaluationBinding((LinearLayout) rootView, itemLayout, binditemStarLayout,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
