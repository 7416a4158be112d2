/*
 * Gives typed access to the platform notification detail layout, rooted at a CoordinatorLayout and
 * holding a WebView alongside a progress bar, a no-data layout and a toolbar. inflate builds the
 * layout and passes it to bind. bind finds nine required children in a fixed order and hands them
 * to the private constructor, throwing a NullPointerException with the name of the first missing
 * id. Here the no-internet view is kept as a raw ViewStub, not a nested binding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityPlatformNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final TextView history;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A ViewStub removes itself from its parent once inflated, so after that this field holds a
   * detached view, and a later bind on the same root no longer finds a ViewStub under this id.
   */
  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Private; reached only from bind once all nine views are non-null.
   */
  private ActivityPlatformNotificationDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull SquareImageView finishPage,
      @NonNull TextView history, @NonNull LinearLayout noDataLayout,
      @NonNull ProgressBar progressBar, @NonNull ViewStub stubNoInternet, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull WebView webview) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.finishPage = finishPage;
    this.history = history;
    this.noDataLayout = noDataLayout;
    this.progressBar = progressBar;
    this.stubNoInternet = stubNoInternet;
    this.title = title;
    this.toolbar = toolbar;
    this.webview = webview;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlatformNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformNotificationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the return value is this layout's CoordinatorLayout and not
    // the parent.
    View root = inflater.inflate(R.layout.activity_platform_notification_detail, parent, false);
    // A null parent with attachToParent true fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a CoordinatorLayout holding every id below; a different root type fails at
   * the final cast.
   */
  @NonNull
  public static ActivityPlatformNotificationDetailBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = ViewBindings.findChildViewById(rootView, id);
      if (history == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      // Taken as a ViewStub directly rather than wrapped in a binding, so it must still be
      // uninflated when bind runs.
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.title;
      // findChildViewById returns the first match in child order, so if two descendants shared
      // this id, the earlier one would be bound.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityPlatformNotificationDetailBinding((CoordinatorLayout) rootView,
          contentLayout, finishPage, history, noDataLayout, progressBar, stubNoInternet, title,
          toolbar, webview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. The message names the absent id, and no binding is returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
