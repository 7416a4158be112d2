/*
 * Gives typed, final access to the views of the activity_notification layout, whose root is a
 * LinearLayout. inflate inflates the layout and passes the root to bind, which can also be called
 * directly on an existing root. bind checks eight ids in a fixed order and builds the instance
 * only when every view exists; otherwise it throws a NullPointerException naming the first missing
 * id. The view under stub_no_internet is wrapped in a nested DefaultNoInternetBinding, so its
 * inner views are reached through that object.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityNotificationBinding implements ViewBinding {
  /**
   * The root, returned by getRoot as a LinearLayout because bind casts it to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView finishNotification;

  @NonNull
  public final RecyclerView itemsNotification;

  @NonNull
  public final TextView layoutNoFeedNotification;

  @NonNull
  public final SmartRefreshLayout refreshNotification;

  /**
   * Holds the nested binding built in bind, not the raw view found under stub_no_internet.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final ProgressBar teacherNotificationLoading;

  @NonNull
  public final Toolbar toolbarNotification;

  @NonNull
  public final TextView toolbarTitleNotification;

  private ActivityNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView finishNotification, @NonNull RecyclerView itemsNotification,
      @NonNull TextView layoutNoFeedNotification, @NonNull SmartRefreshLayout refreshNotification,
      @NonNull DefaultNoInternetBinding stubNoInternet,
      @NonNull ProgressBar teacherNotificationLoading, @NonNull Toolbar toolbarNotification,
      @NonNull TextView toolbarTitleNotification) {
    this.rootView = rootView;
    this.finishNotification = finishNotification;
    this.itemsNotification = itemsNotification;
    this.layoutNoFeedNotification = layoutNoFeedNotification;
    this.refreshNotification = refreshNotification;
    this.stubNoInternet = stubNoInternet;
    this.teacherNotificationLoading = teacherNotificationLoading;
    this.toolbarNotification = toolbarNotification;
    this.toolbarTitleNotification = toolbarTitleNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add getRoot() to a container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to the inflater. The parent supplies layout params only, and the
    // addView below attaches, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // id always names the lookup in progress, so a break leaves it on the missing view; e.g. if
    // the first four lookups succeed and stub_no_internet is missing, id is R.id.stub_no_internet,
    // no nested binding is built and the last three lookups never run.
    missingId: {
      id = R.id.finish_notification;
      SquareImageView finishNotification = ViewBindings.findChildViewById(rootView, id);
      if (finishNotification == null) {
        break missingId;
      }

      id = R.id.items_notification;
      RecyclerView itemsNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemsNotification == null) {
        break missingId;
      }

      id = R.id.layout_no_feed_notification;
      TextView layoutNoFeedNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeedNotification == null) {
        break missingId;
      }

      id = R.id.refresh_notification;
      SmartRefreshLayout refreshNotification = ViewBindings.findChildViewById(rootView, id);
      if (refreshNotification == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // Built as soon as the stub view is found, before the three remaining lookups; if one of
      // those fails, this nested binding is discarded with the exception.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.teacher_notification_loading;
      ProgressBar teacherNotificationLoading = ViewBindings.findChildViewById(rootView, id);
      if (teacherNotificationLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_notification;
      Toolbar toolbarNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotification == null) {
        break missingId;
      }

      id = R.id.toolbar_title_notification;
      TextView toolbarTitleNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleNotification == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException here.
      return new ActivityNotificationBinding((LinearLayout) rootView, finishNotification,
          itemsNotification, layoutNoFeedNotification, refreshNotification, binding_stubNoInternet,
          teacherNotificationLoading, toolbarNotification, toolbarTitleNotification);
    }
    // Reports the missing view by resource name, e.g.
    // "com.obviro.parent:id/toolbar_title_notification", so the failing id is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
