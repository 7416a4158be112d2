/*
 * Gives typed, final references to the views of the activity_todo layout. The inflate overloads
 * build the layout and hand its root to bind. bind resolves eight child ids in order and
 * constructs the binding only if all are present, otherwise throwing with the first missing id's
 * resource name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityTodoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a ConstraintLayout instead of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView pageTitle;

  /**
   * Once inflated, the stub is removed from the hierarchy, and this reference then points at the
   * detached stub.
   */
  @NonNull
  public final ViewStub stubNoInternetClazz;

  @NonNull
  public final SmartRefreshLayout todoLayout;

  @NonNull
  public final RecyclerView todoList;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTodoBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull SquareImageView finishPage, @NonNull ProgressBar loading, @NonNull TextView pageTitle,
      @NonNull ViewStub stubNoInternetClazz, @NonNull SmartRefreshLayout todoLayout,
      @NonNull RecyclerView todoList, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.finishPage = finishPage;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.stubNoInternetClazz = stubNoInternetClazz;
    this.todoLayout = todoLayout;
    this.todoList = todoList;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container: no parent layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTodoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so inflate returns the layout root rather than parent; parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.activity_todo, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTodoBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // Ids are checked in the order below. If appbar and toolbar are both absent, the exception
    // names appbar because it is tried first.
    missingId: {
      id = R.id.appbar;
      // Returns null when no view beneath rootView carries the id; rootView itself is not matched.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.stub_no_internet_clazz;
      ViewStub stubNoInternetClazz = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternetClazz == null) {
        break missingId;
      }

      id = R.id.todo_layout;
      SmartRefreshLayout todoLayout = ViewBindings.findChildViewById(rootView, id);
      if (todoLayout == null) {
        break missingId;
      }

      id = R.id.todo_list;
      RecyclerView todoList = ViewBindings.findChildViewById(rootView, id);
      if (todoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when rootView is not a ConstraintLayout.
      return new ActivityTodoBinding((ConstraintLayout) rootView, appbar, finishPage, loading,
          pageTitle, stubNoInternetClazz, todoLayout, todoList, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
