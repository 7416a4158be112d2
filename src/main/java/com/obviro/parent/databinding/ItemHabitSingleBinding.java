/*
 * Gives callers typed access to the item_habit_single layout, a YcCardView root holding an action
 * text view and two emoji-capable text views for content and title. inflate creates the layout and
 * passes its root to bind. bind looks up the three children in order and stops at the first one
 * that is missing. It then casts the root and calls the private constructor, so a binding exists
 * only when all three views were found.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.zyp.cardview.YcCardView;

public final class ItemHabitSingleBinding implements ViewBinding {
  @NonNull
  private final YcCardView rootView;

  /**
   * Declared as a plain TextView, while content and title are EmojiAppCompatTextView; the layout
   * must use matching view classes for these ids.
   */
  @NonNull
  public final TextView itemAction;

  @NonNull
  public final EmojiAppCompatTextView itemContent;

  @NonNull
  public final EmojiAppCompatTextView itemTitle;

  private ItemHabitSingleBinding(@NonNull YcCardView rootView, @NonNull TextView itemAction,
      @NonNull EmojiAppCompatTextView itemContent, @NonNull EmojiAppCompatTextView itemTitle) {
    this.rootView = rootView;
    this.itemAction = itemAction;
    this.itemContent = itemContent;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public YcCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHabitSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHabitSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_habit_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches for item_action, item_content and item_title in that order, so if both item_action
   * and item_title are missing, only item_action appears in the error.
   */
  @NonNull
  public static ItemHabitSingleBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_action;
      TextView itemAction = ViewBindings.findChildViewById(rootView, id);
      if (itemAction == null) {
        break missingId;
      }

      id = R.id.item_content;
      EmojiAppCompatTextView itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_title;
      EmojiAppCompatTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The root must be a YcCardView; any other root type fails this cast with ClassCastException
      // after all three lookups have already succeeded.
      return new ItemHabitSingleBinding((YcCardView) rootView, itemAction, itemContent, itemTitle);
    }
    // Converts the failed id into its package:type/entry name, so a missing item_title produces a
    // message ending in id/item_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
