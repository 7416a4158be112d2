/*
 * Holds typed references to the views of the evaluations screen so callers can reach them without
 * looking up ids themselves. Both inflate overloads build the view tree from
 * R.layout.activity_evaluations and pass its root to bind. bind finds each required child by id,
 * in a fixed order, and stops at the first one that is absent, naming it in the exception. If
 * every child is found, bind passes them all to the private constructor. Callers take the root
 * from getRoot to show it, then work through the public fields, which are final and so never
 * change once the binding exists.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;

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

public final class ActivityEvaluationsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * CoordinatorLayout so callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView evaluationsList;

  @NonNull
  public final SquareImageView finishEvaluations;

  @NonNull
  public final ProgressBar loadingEvaluations;

  @NonNull
  public final SmartRefreshLayout refreshEvaluations;

  /**
   * A ViewStub removes itself from the hierarchy once inflated, so after that this field still
   * points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub stubNoDataEvaluations;

  @NonNull
  public final ViewStub stubNoInternetEvaluations;

  @NonNull
  public final Toolbar toolbarEvaluations;

  private ActivityEvaluationsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView evaluationsList, @NonNull SquareImageView finishEvaluations,
      @NonNull ProgressBar loadingEvaluations, @NonNull SmartRefreshLayout refreshEvaluations,
      @NonNull ViewStub stubNoDataEvaluations, @NonNull ViewStub stubNoInternetEvaluations,
      @NonNull Toolbar toolbarEvaluations) {
    this.rootView = rootView;
    this.evaluationsList = evaluationsList;
    this.finishEvaluations = finishEvaluations;
    this.loadingEvaluations = loadingEvaluations;
    this.refreshEvaluations = refreshEvaluations;
    this.stubNoDataEvaluations = stubNoDataEvaluations;
    this.stubNoInternetEvaluations = stubNoInternetEvaluations;
    this.toolbarEvaluations = toolbarEvaluations;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not added to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately below so that
    // bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_evaluations, parent, false);
    // With attachToParent true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed; if
    // refresh_evaluations is absent, the three earlier lookups pass and the error names
    // refresh_evaluations.
    missingId: {
      id = R.id.evaluations_list;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
      RecyclerView evaluationsList = ViewBindings.findChildViewById(rootView, id);
      if (evaluationsList == null) {
        break missingId;
      }

      id = R.id.finish_evaluations;
      SquareImageView finishEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (finishEvaluations == null) {
        break missingId;
      }

      id = R.id.loading_evaluations;
      ProgressBar loadingEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (loadingEvaluations == null) {
        break missingId;
      }

      id = R.id.refresh_evaluations;
      SmartRefreshLayout refreshEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (refreshEvaluations == null) {
        break missingId;
      }

      id = R.id.stub_no_data_evaluations;
      ViewStub stubNoDataEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (stubNoDataEvaluations == null) {
        break missingId;
      }

      id = R.id.stub_no_internet_evaluations;
      ViewStub stubNoInternetEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternetEvaluations == null) {
        break missingId;
      }

      id = R.id.toolbar_evaluations;
      Toolbar toolbarEvaluations = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEvaluations == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded; a root that is not a
      // CoordinatorLayout throws ClassCastException here rather than the missing-view error.
      return new ActivityEvaluationsBinding((CoordinatorLayout) rootView, evaluationsList,
          finishEvaluations, loadingEvaluations, refreshEvaluations, stubNoDataEvaluations,
          stubNoInternetEvaluations, toolbarEvaluations);
    }
    // Reached only through a break, so the message always names the first required view that could
    // not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
