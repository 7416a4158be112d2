/*
 * Binds the fun_chat_search_file_list_activity layout, whose root must be a LinearLayout, to a
 * ProgressBar, a RecyclerView, a nested LinearLayout and a BackTitleBar. Either inflate overload
 * builds the view tree and passes its root to bind. bind finds all four views by id before it
 * calls the private constructor and throws if one is missing, so a binding never holds a null
 * view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class FunChatSearchFileListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final LinearLayout searchEmptyView;

  @NonNull
  public final BackTitleBar searchTitleBar;

  private FunChatSearchFileListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView rvFiles,
      @NonNull LinearLayout searchEmptyView, @NonNull BackTitleBar searchTitleBar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvFiles = rvFiles;
    this.searchEmptyView = searchEmptyView;
    this.searchTitleBar = searchTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunChatSearchFileListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunChatSearchFileListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent, but the root is added only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fun_chat_search_file_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunChatSearchFileListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order and the first null breaks out with id naming that view. If rv_files is
    // missing, search_empty_view and searchTitleBar are never looked up.
    missingId: {
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.search_empty_view;
      LinearLayout searchEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyView == null) {
        break missingId;
      }

      id = R.id.searchTitleBar;
      BackTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a LinearLayout; this
      // runs only after all four lookups have passed.
      return new FunChatSearchFileListActivityBinding((LinearLayout) rootView, loadingView, rvFiles,
          searchEmptyView, searchTitleBar);
    }
    // Builds the exception text from the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
