/*
 * Binds the member-search screen: inflate builds the ConstraintLayout hierarchy and bind looks up
 * six child views by id, throwing if any is absent. Every public field of a returned binding is
 * therefore a non-null view. Callers reach the title bar, result list, loading bar and the
 * emptyIv/emptyTv/emptyLayout views through these fields, and getRoot() gives the view to set as
 * content.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatSearchMemberActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final BackTitleBar searchTitleBar;

  /**
   * Only bind calls this, and only after all six lookups succeed, so no argument reaches here as
   * null.
   */
  private ChatSearchMemberActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyIv, @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView searchRv,
      @NonNull BackTitleBar searchTitleBar) {
    this.rootView = rootView;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.loadingView = loadingView;
    this.searchRv = searchRv;
    this.searchTitleBar = searchTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached below when requested, and then it
    // must not be null.
    View root = inflater.inflate(R.layout.chat_search_member_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchMemberActivityBinding bind(@NonNull View rootView) {
    // The id is set before each lookup, so when a lookup returns null and breaks out, it still
    // holds the first missing id for the error message below.
    int id;
    // The labeled block gives one shared failure path: any break skips the return and falls
    // through to the exception after the block.
    missingId: {
      id = R.id.emptyIv;
      ImageView emptyIv = ViewBindings.findChildViewById(rootView, id);
      if (emptyIv == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.searchRv;
      RecyclerView searchRv = ViewBindings.findChildViewById(rootView, id);
      if (searchRv == null) {
        break missingId;
      }

      id = R.id.searchTitleBar;
      BackTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
      // ClassCastException here rather than the missing-view error.
      return new ChatSearchMemberActivityBinding((ConstraintLayout) rootView, emptyIv, emptyLayout,
          emptyTv, loadingView, searchRv, searchTitleBar);
    }
    // getResourceName turns the numeric id into its "package:id/entry" form, e.g. one ending in
    // id/searchRv, so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
