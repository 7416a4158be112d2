/*
 * Binds the plans screen layout, rooted at a CoordinatorLayout, to typed fields. inflate builds
 * the layout and hands its root to bind. bind fetches ten required children in a fixed order and
 * turns the included no-internet view into a DefaultNoInternetBinding. It throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityPlansBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SquareImageView finishPlans;

  @NonNull
  public final RecyclerView itemsPlans;

  @NonNull
  public final TextView layoutNoFeedPlans;

  /**
   * A SmartRefreshLayout from an external library, found by id like the platform widgets; the view
   * under this id must be of that class or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refreshPlans;

  @NonNull
  public final ImageView showPoint;

  @NonNull
  public final SquareImageView startPlan;

  /**
   * A nested binding over the included view with id stub_no_internet, not a ViewStub, so its child
   * views are reachable at once.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final ProgressBar teacherPlanLoading;

  @NonNull
  public final TextView titlePlans;

  @NonNull
  public final Toolbar toolbarPlans;

  /**
   * Private; only bind calls it, after every lookup has returned non-null.
   */
  private ActivityPlansBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SquareImageView finishPlans, @NonNull RecyclerView itemsPlans,
      @NonNull TextView layoutNoFeedPlans, @NonNull SmartRefreshLayout refreshPlans,
      @NonNull ImageView showPoint, @NonNull SquareImageView startPlan,
      @NonNull DefaultNoInternetBinding stubNoInternet, @NonNull ProgressBar teacherPlanLoading,
      @NonNull TextView titlePlans, @NonNull Toolbar toolbarPlans) {
    this.rootView = rootView;
    this.finishPlans = finishPlans;
    this.itemsPlans = itemsPlans;
    this.layoutNoFeedPlans = layoutNoFeedPlans;
    this.refreshPlans = refreshPlans;
    this.showPoint = showPoint;
    this.startPlan = startPlan;
    this.stubNoInternet = stubNoInternet;
    this.teacherPlanLoading = teacherPlanLoading;
    this.titlePlans = titlePlans;
    this.toolbarPlans = toolbarPlans;
  }

  /**
   * Returns the same CoordinatorLayout instance on every call.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlansBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the inflated CoordinatorLayout itself; parent, when given,
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_plans, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout root of this layout; any other root type fails at the
   * final cast with ClassCastException.
   */
  @NonNull
  public static ActivityPlansBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.finish_plans;
      SquareImageView finishPlans = ViewBindings.findChildViewById(rootView, id);
      if (finishPlans == null) {
        break missingId;
      }

      id = R.id.items_plans;
      RecyclerView itemsPlans = ViewBindings.findChildViewById(rootView, id);
      if (itemsPlans == null) {
        break missingId;
      }

      id = R.id.layout_no_feed_plans;
      TextView layoutNoFeedPlans = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeedPlans == null) {
        break missingId;
      }

      id = R.id.refresh_plans;
      SmartRefreshLayout refreshPlans = ViewBindings.findChildViewById(rootView, id);
      if (refreshPlans == null) {
        break missingId;
      }

      id = R.id.show_point;
      ImageView showPoint = ViewBindings.findChildViewById(rootView, id);
      if (showPoint == null) {
        break missingId;
      }

      id = R.id.start_plan;
      SquareImageView startPlan = ViewBindings.findChildViewById(rootView, id);
      if (startPlan == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      // Fetched as a plain View and bound afterwards, since this id marks the root of an included
      // layout.
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.teacher_plan_loading;
      ProgressBar teacherPlanLoading = ViewBindings.findChildViewById(rootView, id);
      if (teacherPlanLoading == null) {
        break missingId;
      }

      id = R.id.title_plans;
      TextView titlePlans = ViewBindings.findChildViewById(rootView, id);
      if (titlePlans == null) {
        break missingId;
      }

      id = R.id.toolbar_plans;
      Toolbar toolbarPlans = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPlans == null) {
        break missingId;
      }

      // Arguments follow the field order. The list holds two SquareImageViews and two TextViews,
      // so swapping same-typed arguments would compile yet bind the wrong views.
      return new ActivityPlansBinding((CoordinatorLayout) rootView, finishPlans, itemsPlans,
          layoutNoFeedPlans, refreshPlans, showPoint, startPlan, binding_stubNoInternet,
          teacherPlanLoading, titlePlans, toolbarPlans);
    }
    // e.g. "com.obviro.parent:id/toolbar_plans" when the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
