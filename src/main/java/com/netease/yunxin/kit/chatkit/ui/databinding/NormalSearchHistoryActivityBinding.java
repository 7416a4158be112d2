/*
 * Gives typed access to the eleven child views of the normal_search_history_activity layout, whose
 * root is a ConstraintLayout. Inflation and binding follow one path. inflate builds the layout,
 * bind looks up each id in order, and only then does the private constructor run, so every field
 * is non-null. A missing id aborts with an exception naming the first absent view.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class NormalSearchHistoryActivityBinding implements ViewBinding {
  @NonNull private final ConstraintLayout rootView;

  @NonNull public final ImageView clearIv;

  @NonNull public final GridView gridQuickSearch;

  /**
   * A ConstraintLayout Group controls the visibility of the views it references rather than
   * drawing anything itself. It is still looked up like any other child, so it must carry its id
   * in the layout.
   */
  @NonNull public final Group groupEmtpy;

  @NonNull public final ImageView ivEmpty;

  @NonNull public final LinearLayout llSearchItemList;

  @NonNull public final ProgressBar loadingView;

  @NonNull public final EditText searchEt;

  @NonNull public final RecyclerView searchRv;

  @NonNull public final BackTitleBar searchTitleBar;

  @NonNull public final TextView tvEmpty;

  @NonNull public final TextView tvQuickSearchTile;

  private NormalSearchHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView clearIv, @NonNull GridView gridQuickSearch,
      @NonNull Group groupEmtpy, @NonNull ImageView ivEmpty,
      @NonNull LinearLayout llSearchItemList, @NonNull ProgressBar loadingView,
      @NonNull EditText searchEt, @NonNull RecyclerView searchRv,
      @NonNull BackTitleBar searchTitleBar, @NonNull TextView tvEmpty,
      @NonNull TextView tvQuickSearchTile) {
    this.rootView = rootView;
    this.clearIv = clearIv;
    this.gridQuickSearch = gridQuickSearch;
    this.groupEmtpy = groupEmtpy;
    this.ivEmpty = ivEmpty;
    this.llSearchItemList = llSearchItemList;
    this.loadingView = loadingView;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
    this.searchTitleBar = searchTitleBar;
    this.tvEmpty = tvEmpty;
    this.tvQuickSearchTile = tvQuickSearchTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NormalSearchHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NormalSearchHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attaching off lets the inflater give the root layout parameters from
    // parent while still returning the root itself. addView below does the attaching and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.normal_search_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NormalSearchHistoryActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves the failing id in place. With
    // eleven lookups, a missing tvEmpty means the nine before it succeeded and R.id.tvEmpty is the
    // one reported.
    missingId: {
      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

      id = R.id.gridQuickSearch;
      GridView gridQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (gridQuickSearch == null) {
        break missingId;
      }

      id = R.id.groupEmtpy;
      Group groupEmtpy = ViewBindings.findChildViewById(rootView, id);
      if (groupEmtpy == null) {
        break missingId;
      }

      id = R.id.ivEmpty;
      ImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.llSearchItemList;
      LinearLayout llSearchItemList = ViewBindings.findChildViewById(rootView, id);
      if (llSearchItemList == null) {
        break missingId;
      }

      id = R.id.loadingView;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.searchEt;
      EditText searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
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

      id = R.id.tvEmpty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tvQuickSearchTile;
      TextView tvQuickSearchTile = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSearchTile == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and getRoot returns that type
      // so callers need no cast of their own.
      return new NormalSearchHistoryActivityBinding((ConstraintLayout) rootView, clearIv,
          gridQuickSearch, groupEmtpy, ivEmpty, llSearchItemList, loadingView, searchEt, searchRv,
          searchTitleBar, tvEmpty, tvQuickSearchTile);
    }
    // Reached only through a break; converts the stored id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
