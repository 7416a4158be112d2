/*
 * Wraps the item_shared_comment layout, whose root is itself a single emoji-capable text view. No
 * child lookup is needed, and rootView and text hold the same object. inflate creates the view and
 * bind only checks and casts it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemSharedCommentBinding implements ViewBinding {
  @NonNull
  private final EmojiAppCompatTextView rootView;

  @NonNull
  public final EmojiAppCompatTextView text;

  private ItemSharedCommentBinding(@NonNull EmojiAppCompatTextView rootView,
      @NonNull EmojiAppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public EmojiAppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSharedCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSharedCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_shared_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSharedCommentBinding bind(@NonNull View rootView) {
    // Casting null never throws, so without this check a null root would pass both casts and
    // produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is any other view type; the cast result is used
    // for both fields.
    EmojiAppCompatTextView text = (EmojiAppCompatTextView) rootView;

    return new ItemSharedCommentBinding((EmojiAppCompatTextView) rootView, text);
  }
}
