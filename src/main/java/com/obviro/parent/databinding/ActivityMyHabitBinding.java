/*
 * Gives typed, final access to the five named views of the activity_my_habit layout, whose root is
 * a FrameLayout. inflate builds the view tree and hands its root to bind. bind finds each view by
 * id and either returns a complete instance or throws a NullPointerException naming the first id
 * it could not find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyHabitBinding implements ViewBinding {
  /**
   * Returned by getRoot as a FrameLayout, the type bind casts the root to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView backMyHabit;

  @NonNull
  public final RecyclerView habitMyList;

  @NonNull
  public final ProgressBar habitMyLoading;

  /**
   * SmartRefreshLayout comes from the SmartRefresh library; this class only finds and exposes it.
   */
  @NonNull
  public final SmartRefreshLayout habitMyRefresh;

  @NonNull
  public final Toolbar toolbarMyHabit;

  private ActivityMyHabitBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView backMyHabit, @NonNull RecyclerView habitMyList,
      @NonNull ProgressBar habitMyLoading, @NonNull SmartRefreshLayout habitMyRefresh,
      @NonNull Toolbar toolbarMyHabit) {
    this.rootView = rootView;
    this.backMyHabit = backMyHabit;
    this.habitMyList = habitMyList;
    this.habitMyLoading = habitMyLoading;
    this.habitMyRefresh = habitMyRefresh;
    this.toolbarMyHabit = toolbarMyHabit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot() in a
    // container or window.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; if attachToParent is true, parent must be non-null for the
    // addView that follows.
    View root = inflater.inflate(R.layout.activity_my_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyHabitBinding bind(@NonNull View rootView) {
    int id;
    // The break targets this label and skips the constructor, leaving id on the failed lookup;
    // e.g. it is R.id.habit_my_loading when back_my_habit and habit_my_list were found but
    // habit_my_loading was not.
    missingId: {
      id = R.id.back_my_habit;
      SquareImageView backMyHabit = ViewBindings.findChildViewById(rootView, id);
      if (backMyHabit == null) {
        break missingId;
      }

      id = R.id.habit_my_list;
      RecyclerView habitMyList = ViewBindings.findChildViewById(rootView, id);
      if (habitMyList == null) {
        break missingId;
      }

      id = R.id.habit_my_loading;
      ProgressBar habitMyLoading = ViewBindings.findChildViewById(rootView, id);
      if (habitMyLoading == null) {
        break missingId;
      }

      id = R.id.habit_my_refresh;
      SmartRefreshLayout habitMyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (habitMyRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar_my_habit;
      Toolbar toolbarMyHabit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMyHabit == null) {
        break missingId;
      }

      // A root that is not a FrameLayout makes this cast throw ClassCastException.
      return new ActivityMyHabitBinding((FrameLayout) rootView, backMyHabit, habitMyList,
          habitMyLoading, habitMyRefresh, toolbarMyHabit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
