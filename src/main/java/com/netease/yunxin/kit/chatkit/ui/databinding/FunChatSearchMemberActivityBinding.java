/*
 * Binds the fun_chat_search_member_activity layout, whose root is a ConstraintLayout, to six typed
 * child references. Either inflate overload produces the root view and passes it to bind. bind
 * resolves each child by id and builds the immutable holder only after all six are found. A
 * missing child ends in an exception that carries that child's resource name.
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

public final class FunChatSearchMemberActivityBinding implements ViewBinding {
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

  private FunChatSearchMemberActivityBinding(@NonNull ConstraintLayout rootView,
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
  public static FunChatSearchMemberActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: no parent and no attach, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatSearchMemberActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params; attaching is handled
    // separately so that bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.fun_chat_search_member_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here, so callers attaching must supply a
      // container.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatSearchMemberActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that was not found.
    int id;
    missingId: {
      // Lookups stop at the first absent view. If both emptyIv and searchRv are missing, only
      // emptyIv is reported because its check runs first.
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

      // Reached only when all six lookups returned non-null; the root must also be a
      // ConstraintLayout for this cast to succeed.
      return new FunChatSearchMemberActivityBinding((ConstraintLayout) rootView, emptyIv,
          emptyLayout, emptyTv, loadingView, searchRv, searchTitleBar);
    }
    // id holds the id of the view whose lookup broke out of the block, and it is turned into a
    // readable resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
