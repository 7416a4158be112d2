/*
 * Gives typed access to the views of the fun_search_history_activity layout, whose root is a
 * ConstraintLayout. Both inflate methods end in bind, which looks up twelve child ids in field
 * order and builds the binding only when each one is found. The first absent id stops the search
 * and is reported in a NullPointerException. The resulting object never changes and exposes every
 * view as a non-null public field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class FunSearchHistoryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final ImageView clearIv;

  @NonNull
  public final ImageView emptyIv;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final GridView gridQuickSearch;

  @NonNull
  public final LinearLayout llSearchItemList;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final EditText searchEt;

  @NonNull
  public final RecyclerView searchRv;

  /**
   * Typed as plain View, so bind accepts any view class under this id, and callers need a cast for
   * anything beyond the View methods.
   */
  @NonNull
  public final View searchTitleBar;

  @NonNull
  public final TextView tvQuickSearchTile;

  private FunSearchHistoryActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull ImageView clearIv, @NonNull ImageView emptyIv,
      @NonNull LinearLayout emptyLayout, @NonNull TextView emptyTv, @NonNull GridView gridQuickSearch,
      @NonNull LinearLayout llSearchItemList, @NonNull ProgressBar loadingView,
      @NonNull EditText searchEt, @NonNull RecyclerView searchRv, @NonNull View searchTitleBar,
      @NonNull TextView tvQuickSearchTile) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.clearIv = clearIv;
    this.emptyIv = emptyIv;
    this.emptyLayout = emptyLayout;
    this.emptyTv = emptyTv;
    this.gridQuickSearch = gridQuickSearch;
    this.llSearchItemList = llSearchItemList;
    this.loadingView = loadingView;
    this.searchEt = searchEt;
    this.searchRv = searchRv;
    this.searchTitleBar = searchTitleBar;
    this.tvQuickSearchTile = tvQuickSearchTile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FunSearchHistoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunSearchHistoryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; attaching is left to
    // addView afterwards, which throws a NullPointerException if attachToParent is true and parent
    // is null.
    View root = inflater.inflate(R.layout.fun_search_history_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunSearchHistoryActivityBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress, so a break leaves it naming the first missing view. Example:
    // if the eight ids before searchEt are present and searchEt is absent, the message names
    // searchEt even if later ids are also missing.
    int id;
    missingId: {
      id = R.id.cancelBtn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.clearIv;
      ImageView clearIv = ViewBindings.findChildViewById(rootView, id);
      if (clearIv == null) {
        break missingId;
      }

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

      id = R.id.gridQuickSearch;
      GridView gridQuickSearch = ViewBindings.findChildViewById(rootView, id);
      if (gridQuickSearch == null) {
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
      View searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      id = R.id.tvQuickSearchTile;
      TextView tvQuickSearchTile = ViewBindings.findChildViewById(rootView, id);
      if (tvQuickSearchTile == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all twelve lookups succeed, so a root of another
      // type fails here with ClassCastException rather than with the missing view message.
      return new FunSearchHistoryActivityBinding((ConstraintLayout) rootView, cancelBtn, clearIv,
          emptyIv, emptyLayout, emptyTv, gridQuickSearch, llSearchItemList, loadingView, searchEt,
          searchRv, searchTitleBar, tvQuickSearchTile);
    }
    // Converts the failing id to its package:type/entry name, so the exception text identifies the
    // layout entry directly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
