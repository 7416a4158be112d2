/*
 * Wraps a layout whose root view is itself a RecyclerView and exposes that view twice, as
 * getRoot() and as rvImageGrid. Both inflate overloads create the view and pass it to bind, which
 * does no child lookup and only casts the root.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatSearchItemImageGridBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvImageGrid;

  private ChatSearchItemImageGridBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvImageGrid) {
    this.rootView = rootView;
    this.rvImageGrid = rvImageGrid;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchItemImageGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from a parent, so its size
    // attributes apply only once a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchItemImageGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater uses parent only for layout params; attaching is done
    // separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.chat_search_item_image_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchItemImageGridBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null argument at run time, so this check fails fast instead
    // of returning a binding that holds null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Root and grid are the same object, so both fields point to one RecyclerView; a root of any
    // other type throws ClassCastException here.
    RecyclerView rvImageGrid = (RecyclerView) rootView;

    return new ChatSearchItemImageGridBinding((RecyclerView) rootView, rvImageGrid);
  }
}
