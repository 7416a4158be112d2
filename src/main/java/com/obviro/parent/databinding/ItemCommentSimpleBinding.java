/*
 * Binds the item_comment_simple layout, whose root is itself an EmojiTextView and which has no
 * bound children; inflate builds it and bind wraps that root.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.emoji.widget.EmojiTextView;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemCommentSimpleBinding implements ViewBinding {
  @NonNull
  private final EmojiTextView rootView;

  private ItemCommentSimpleBinding(@NonNull EmojiTextView rootView) {
    this.rootView = rootView;
  }

  @NonNull
  @Override
  public EmojiTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_comment_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentSimpleBinding bind(@NonNull View rootView) {
    // Guards the cast below: casting null succeeds in Java, so without this check the binding
    // could hold a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an EmojiTextView fails here with ClassCastException.
    return new ItemCommentSimpleBinding((EmojiTextView) rootView);
  }
}
