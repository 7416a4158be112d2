/*
 * Exposes the platform notification list layout, rooted at a LinearLayout, as typed fields. Both
 * inflate overloads end in bind, which looks up eight required children by id in a fixed order.
 * Along the way it wraps the included no-internet view in a DefaultNoInternetBinding, and then it
 * calls the private constructor. If any id has no view, bind throws a NullPointerException
 * carrying that id's resource name, and no binding is created.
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

public final class ActivityPlatformNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SquareImageView finishPlatformNotification;

  @NonNull
  public final RecyclerView itemsPlatformNotification;

  @NonNull
  public final TextView layoutNoFeedPlatformNotification;

  @NonNull
  public final SmartRefreshLayout refreshPlatformNotification;

  /**
   * Nested binding for the included no-internet layout. It is found under the id stub_no_internet
   * and is fully inflated when bind runs.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final ProgressBar teacherPlatformNotificationLoading;

  @NonNull
  public final Toolbar toolbarPlatformNotification;

  @NonNull
  public final TextView toolbarTitlePlatformNotification;

  /**
   * Assigns each argument to the field of the same name without checks, since bind has already
   * rejected nulls.
   */
  private ActivityPlatformNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull SquareImageView finishPlatformNotification,
      @NonNull RecyclerView itemsPlatformNotification,
      @NonNull TextView layoutNoFeedPlatformNotification,
      @NonNull SmartRefreshLayout refreshPlatformNotification,
      @NonNull DefaultNoInternetBinding stubNoInternet,
      @NonNull ProgressBar teacherPlatformNotificationLoading,
      @NonNull Toolbar toolbarPlatformNotification,
      @NonNull TextView toolbarTitlePlatformNotification) {
    this.rootView = rootView;
    this.finishPlatformNotification = finishPlatformNotification;
    this.itemsPlatformNotification = itemsPlatformNotification;
    this.layoutNoFeedPlatformNotification = layoutNoFeedPlatformNotification;
    this.refreshPlatformNotification = refreshPlatformNotification;
    this.stubNoInternet = stubNoInternet;
    this.teacherPlatformNotificationLoading = teacherPlatformNotificationLoading;
    this.toolbarPlatformNotification = toolbarPlatformNotification;
    this.toolbarTitlePlatformNotification = toolbarTitlePlatformNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root gets no parent layout params.
   */
  @NonNull
  public static ActivityPlatformNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlatformNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout; with true, LayoutInflater
    // would return parent instead, and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_platform_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a view inflated elsewhere as long as its root is a LinearLayout containing every id
   * below.
   */
  @NonNull
  public static ActivityPlatformNotificationBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.finish_platform_notification;
      SquareImageView finishPlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (finishPlatformNotification == null) {
        break missingId;
      }

      id = R.id.items_platform_notification;
      RecyclerView itemsPlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (itemsPlatformNotification == null) {
        break missingId;
      }

      id = R.id.layout_no_feed_platform_notification;
      TextView layoutNoFeedPlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeedPlatformNotification == null) {
        break missingId;
      }

      id = R.id.refresh_platform_notification;
      // The generic return is cast on assignment, so a view with this id of a class other than
      // SmartRefreshLayout fails here with ClassCastException instead of reaching the null check.
      SmartRefreshLayout refreshPlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (refreshPlatformNotification == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // Bound right after its own null check; the remaining three lookups run only if this nested
      // bind returns.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.teacher_platform_notification_loading;
      ProgressBar teacherPlatformNotificationLoading = ViewBindings.findChildViewById(rootView, id);
      if (teacherPlatformNotificationLoading == null) {
        break missingId;
      }

      id = R.id.toolbar_platform_notification;
      Toolbar toolbarPlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlatformNotification == null) {
        break missingId;
      }

      // Checked last, so its absence is reported only when every earlier id is present: with both
      // toolbar_platform_notification and this id missing, the message names the toolbar.
      id = R.id.toolbar_title_platform_notification;
      TextView toolbarTitlePlatformNotification = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitlePlatformNotification == null) {
        break missingId;
      }

      // rootView is cast only here, after all eight lookups have passed.
      return new ActivityPlatformNotificationBinding((LinearLayout) rootView,
          finishPlatformNotification, itemsPlatformNotification, layoutNoFeedPlatformNotification,
          refreshPlatformNotification, binding_stubNoInternet, teacherPlatformNotificationLoading,
          toolbarPlatformNotification, toolbarTitlePlatformNotification);
    }
    // e.g. "com.obviro.parent:id/refresh_platform_notification" when the refresh layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
