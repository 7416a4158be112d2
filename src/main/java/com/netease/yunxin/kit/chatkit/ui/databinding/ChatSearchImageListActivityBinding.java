/*
 * Binds the image search list screen layout to typed fields: a loading indicator, the image
 * RecyclerView, a swipe-to-refresh container, an empty view with its tip text and a back title
 * bar. inflate loads the layout and hands the root to bind. bind resolves the six child views by
 * ID in a fixed order and passes them to the private constructor. If any view is absent, it
 * throws, naming the first ID that failed, so no binding with null fields can exist.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatSearchImageListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loadingView;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView searchEmptyTips;

  @NonNull
  public final LinearLayout searchEmptyView;

  @NonNull
  public final BackTitleBar searchTitleBar;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Private, so every instance comes from bind with all six views already found.
   */
  private ChatSearchImageListActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar loadingView, @NonNull RecyclerView rvImages,
      @NonNull TextView searchEmptyTips, @NonNull LinearLayout searchEmptyView,
      @NonNull BackTitleBar searchTitleBar, @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.rvImages = rvImages;
    this.searchEmptyTips = searchEmptyTips;
    this.searchEmptyView = searchEmptyView;
    this.searchTitleBar = searchTitleBar;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatSearchImageListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the root is detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatSearchImageListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off in the inflater call; parent only supplies layout params, and addView
    // below performs the attach when asked.
    View root = inflater.inflate(R.layout.chat_search_image_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatSearchImageListActivityBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so it holds the missing view's ID when the block is left early.
    int id;
    // A break from this labeled block bypasses the return and reaches the throw.
    missingId: {
      // Lookups run in this order and stop at the first miss; with search_empty_tips and
      // swipe_refresh both absent, only search_empty_tips is named.
      id = R.id.loading_view;
      ProgressBar loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.search_empty_tips;
      TextView searchEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTips == null) {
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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every child has been found; another root
      // type throws ClassCastException.
      return new ChatSearchImageListActivityBinding((LinearLayout) rootView, loadingView, rvImages,
          searchEmptyTips, searchEmptyView, searchTitleBar, swipeRefresh);
    }
    // Converts the numeric ID into its resource name so the exception names the view, e.g. ending
    // in ":id/swipe_refresh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
