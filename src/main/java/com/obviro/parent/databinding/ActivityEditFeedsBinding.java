/*
 * Binds the eleven views of layout activity_edit_feeds to public final fields, so callers reach
 * them without their own lookups. Control runs from either inflate overload into bind, which finds
 * each view by ID under the root and, once all are found, hands them to the private constructor. A
 * missing view ends the run with an exception instead of a half-filled object. The fields are set
 * once and never change, and the root must be a CoordinatorLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances come only from inflate or bind, since the constructor is private.
 */
public final class ActivityEditFeedsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView currentCountCalculate;

  @NonNull
  public final TextView currentPage;

  @NonNull
  public final TextView dateRange;

  @NonNull
  public final ConstraintLayout editFeedsHeader;

  /**
   * A ViewStub holds the place of a layout inflated later; once the stub's own inflate call runs,
   * the stub leaves the hierarchy, so this field still points at the detached stub, not at the
   * view that replaced it.
   */
  @NonNull
  public final ViewStub editFeedsStubNoInternet;

  @NonNull
  public final SquareImageView finishEditFeeds;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SmartRefreshLayout refreshEditFeeds;

  @NonNull
  public final RecyclerView rvEditFeeds;

  @NonNull
  public final Button saveEditFeeds;

  @NonNull
  public final Toolbar toolbarEditFeeds;

  /**
   * Stores the views exactly as bind passes them; nothing is checked here, because bind has
   * already proven each argument non-null.
   */
  private ActivityEditFeedsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView currentCountCalculate, @NonNull TextView currentPage,
      @NonNull TextView dateRange, @NonNull ConstraintLayout editFeedsHeader,
      @NonNull ViewStub editFeedsStubNoInternet, @NonNull SquareImageView finishEditFeeds,
      @NonNull ProgressBar progressBar, @NonNull SmartRefreshLayout refreshEditFeeds,
      @NonNull RecyclerView rvEditFeeds, @NonNull Button saveEditFeeds,
      @NonNull Toolbar toolbarEditFeeds) {
    this.rootView = rootView;
    this.currentCountCalculate = currentCountCalculate;
    this.currentPage = currentPage;
    this.dateRange = dateRange;
    this.editFeedsHeader = editFeedsHeader;
    this.editFeedsStubNoInternet = editFeedsStubNoInternet;
    this.finishEditFeeds = finishEditFeeds;
    this.progressBar = progressBar;
    this.refreshEditFeeds = refreshEditFeeds;
    this.rvEditFeeds = rvEditFeeds;
    this.saveEditFeeds = saveEditFeeds;
    this.toolbarEditFeeds = toolbarEditFeeds;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Always the same view that bind cast from its argument, the top of the inflated layout.
    return rootView;
  }

  @NonNull
  public static ActivityEditFeedsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no layout params from a parent and leaves it
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditFeedsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from the parent's
    // type, while the addView below does the attaching.
    View root = inflater.inflate(R.layout.activity_edit_feeds, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with
    // null it throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditFeedsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.current_count_calculate;
      // If a view with this ID exists but is of another type, the assignment's cast throws
      // ClassCastException rather than breaking out.
      TextView currentCountCalculate = ViewBindings.findChildViewById(rootView, id);
      if (currentCountCalculate == null) {
        break missingId;
      }

      id = R.id.current_page;
      TextView currentPage = ViewBindings.findChildViewById(rootView, id);
      if (currentPage == null) {
        break missingId;
      }

      id = R.id.date_range;
      TextView dateRange = ViewBindings.findChildViewById(rootView, id);
      if (dateRange == null) {
        break missingId;
      }

      id = R.id.edit_feeds_header;
      ConstraintLayout editFeedsHeader = ViewBindings.findChildViewById(rootView, id);
      if (editFeedsHeader == null) {
        break missingId;
      }

      id = R.id.edit_feeds_stub_no_internet;
      ViewStub editFeedsStubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (editFeedsStubNoInternet == null) {
        break missingId;
      }

      id = R.id.finish_edit_feeds;
      SquareImageView finishEditFeeds = ViewBindings.findChildViewById(rootView, id);
      if (finishEditFeeds == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.refresh_edit_feeds;
      SmartRefreshLayout refreshEditFeeds = ViewBindings.findChildViewById(rootView, id);
      if (refreshEditFeeds == null) {
        break missingId;
      }

      id = R.id.rv_edit_feeds;
      RecyclerView rvEditFeeds = ViewBindings.findChildViewById(rootView, id);
      if (rvEditFeeds == null) {
        break missingId;
      }

      id = R.id.save_edit_feeds;
      Button saveEditFeeds = ViewBindings.findChildViewById(rootView, id);
      if (saveEditFeeds == null) {
        break missingId;
      }

      id = R.id.toolbar_edit_feeds;
      Toolbar toolbarEditFeeds = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEditFeeds == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast throws ClassCastException if the
      // given root is not a CoordinatorLayout.
      return new ActivityEditFeedsBinding((CoordinatorLayout) rootView, currentCountCalculate,
          currentPage, dateRange, editFeedsHeader, editFeedsStubNoInternet, finishEditFeeds,
          progressBar, refreshEditFeeds, rvEditFeeds, saveEditFeeds, toolbarEditFeeds);
    }
    // id still holds the first ID that failed, because each step sets it before searching: with
    // current_count_calculate found and current_page absent, the block stops with id equal to
    // R.id.current_page and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
