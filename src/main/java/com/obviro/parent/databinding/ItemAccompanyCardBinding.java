/*
 * Holds typed references to eight child views of the item_accompany_card layout, which has a
 * FrameLayout root. inflate builds the tree and calls bind on its root. bind resolves each child
 * by id in a fixed order and builds the holder only when all are present. A missing child ends the
 * search with a NullPointerException naming that child's resource. Because the fields are final
 * and set in one constructor, all of them belong to the same inflated tree.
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
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class ItemAccompanyCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cardActionRecord;

  @NonNull
  public final TextView cardActionView;

  /**
   * cardDot is typed as a plain View, so whatever view type the layout uses for card_dot is
   * accepted. Callers can only use the View API on it without casting.
   */
  @NonNull
  public final View cardDot;

  @NonNull
  public final ImageView cardFinished;

  @NonNull
  public final ImageView cardLogo;

  @NonNull
  public final ImageView cardNewest;

  @NonNull
  public final TextView cardStatistic;

  @NonNull
  public final EmojiAppCompatTextView cardTitle;

  private ItemAccompanyCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView cardActionRecord, @NonNull TextView cardActionView, @NonNull View cardDot,
      @NonNull ImageView cardFinished, @NonNull ImageView cardLogo, @NonNull ImageView cardNewest,
      @NonNull TextView cardStatistic, @NonNull EmojiAppCompatTextView cardTitle) {
    this.rootView = rootView;
    this.cardActionRecord = cardActionRecord;
    this.cardActionView = cardActionView;
    this.cardDot = cardDot;
    this.cardFinished = cardFinished;
    this.cardLogo = cardLogo;
    this.cardNewest = cardNewest;
    this.cardStatistic = cardStatistic;
    this.cardTitle = cardTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccompanyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccompanyCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets bind run on the layout's own root rather than on
    // the parent. When attachToParent is true, the root is added afterwards, and parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_accompany_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccompanyCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // The lookup order is record, view, dot, finished, logo, newest, statistic, title. id always
    // holds the id of the lookup in progress. If card_logo is missing, for example, the first four
    // succeed, the break fires on the fifth, and the message names card_logo.
    missingId: {
      id = R.id.card_action_record;
      TextView cardActionRecord = ViewBindings.findChildViewById(rootView, id);
      if (cardActionRecord == null) {
        break missingId;
      }

      id = R.id.card_action_view;
      TextView cardActionView = ViewBindings.findChildViewById(rootView, id);
      if (cardActionView == null) {
        break missingId;
      }

      id = R.id.card_dot;
      // A View lookup accepts any view found under this id, so this step fails only when the id is
      // missing entirely, not when the type is wrong.
      View cardDot = ViewBindings.findChildViewById(rootView, id);
      if (cardDot == null) {
        break missingId;
      }

      id = R.id.card_finished;
      ImageView cardFinished = ViewBindings.findChildViewById(rootView, id);
      if (cardFinished == null) {
        break missingId;
      }

      id = R.id.card_logo;
      ImageView cardLogo = ViewBindings.findChildViewById(rootView, id);
      if (cardLogo == null) {
        break missingId;
      }

      id = R.id.card_newest;
      ImageView cardNewest = ViewBindings.findChildViewById(rootView, id);
      if (cardNewest == null) {
        break missingId;
      }

      id = R.id.card_statistic;
      TextView cardStatistic = ViewBindings.findChildViewById(rootView, id);
      if (cardStatistic == null) {
        break missingId;
      }

      id = R.id.card_title;
      // Unlike the TextView lookups above, this assignment needs the view for card_title to be an
      // EmojiAppCompatTextView. Otherwise the implicit cast throws a ClassCastException.
      EmojiAppCompatTextView cardTitle = ViewBindings.findChildViewById(rootView, id);
      if (cardTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ItemAccompanyCardBinding((FrameLayout) rootView, cardActionRecord, cardActionView,
          cardDot, cardFinished, cardLogo, cardNewest, cardStatistic, cardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
