/*
 * Binds a layout whose root is a single CheckBox, exposing it both as the root and as itemContent;
 * no children are looked up.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obviro.parent.R;

public final class ItemFlexTopicBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  @NonNull
  public final CheckBox itemContent;

  private ItemFlexTopicBinding(@NonNull CheckBox rootView, @NonNull CheckBox itemContent) {
    this.rootView = rootView;
    this.itemContent = itemContent;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlexTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlexTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_flex_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlexTopicBinding bind(@NonNull View rootView) {
    // Null input throws here, with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // itemContent is the root view itself, not a child found by id, so both fields refer to the
    // same CheckBox.
    CheckBox itemContent = (CheckBox) rootView;

    return new ItemFlexTopicBinding((CheckBox) rootView, itemContent);
  }
}
