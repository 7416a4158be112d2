/*
 * Gives typed, final references to the views of the activity_teacher_habit layout, so callers do
 * not repeat id lookups. Either inflate overload builds the layout and passes its root to bind.
 * bind looks up eleven child ids in a fixed order and creates the instance only when every one is
 * found; otherwise it throws, naming the first missing id. Fields are set once in the private
 * constructor and never change after binding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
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

public final class ActivityTeacherHabitBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, whose return type narrows ViewBinding's View to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SquareImageView backTeacherHabit;

  @NonNull
  public final LinearLayout habitAction;

  @NonNull
  public final TextView habitButton;

  @NonNull
  public final TextView habitDays;

  @NonNull
  public final RecyclerView habitDetailList;

  @NonNull
  public final ProgressBar habitDetailLoading;

  @NonNull
  public final SmartRefreshLayout habitDetailRefresh;

  /**
   * Android replaces a ViewStub in the hierarchy with its layout when it is inflated, so after
   * that this field still points at the removed stub.
   */
  @NonNull
  public final ViewStub stubNoData;

  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final ViewStub stubNoPermission;

  @NonNull
  public final Toolbar toolbarTeacherDetail;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ActivityTeacherHabitBinding(@NonNull FrameLayout rootView,
      @NonNull SquareImageView backTeacherHabit, @NonNull LinearLayout habitAction,
      @NonNull TextView habitButton, @NonNull TextView habitDays,
      @NonNull RecyclerView habitDetailList, @NonNull ProgressBar habitDetailLoading,
      @NonNull SmartRefreshLayout habitDetailRefresh, @NonNull ViewStub stubNoData,
      @NonNull ViewStub stubNoInternet, @NonNull ViewStub stubNoPermission,
      @NonNull Toolbar toolbarTeacherDetail) {
    this.rootView = rootView;
    this.backTeacherHabit = backTeacherHabit;
    this.habitAction = habitAction;
    this.habitButton = habitButton;
    this.habitDays = habitDays;
    this.habitDetailList = habitDetailList;
    this.habitDetailLoading = habitDetailLoading;
    this.habitDetailRefresh = habitDetailRefresh;
    this.stubNoData = stubNoData;
    this.stubNoInternet = stubNoInternet;
    this.stubNoPermission = stubNoPermission;
    this.toolbarTeacherDetail = toolbarTeacherDetail;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeacherHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeacherHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout params. Inflating unattached
    // makes inflate return the layout root itself rather than parent.
    View root = inflater.inflate(R.layout.activity_teacher_habit, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeacherHabitBinding bind(@NonNull View rootView) {
    // Breaks out of missingId with the id of the first view that is not found.
    int id;
    // The lookup order decides which id is reported when several are absent: if both habit_days
    // and toolbar_teacher_detail are gone, habit_days is named.
    missingId: {
      id = R.id.back_teacher_habit;
      // findChildViewById searches the views beneath rootView, not rootView itself, and returns
      // null when none has the id; its generic result takes the local's declared type.
      SquareImageView backTeacherHabit = ViewBindings.findChildViewById(rootView, id);
      if (backTeacherHabit == null) {
        break missingId;
      }

      id = R.id.habit_action;
      LinearLayout habitAction = ViewBindings.findChildViewById(rootView, id);
      if (habitAction == null) {
        break missingId;
      }

      id = R.id.habit_button;
      TextView habitButton = ViewBindings.findChildViewById(rootView, id);
      if (habitButton == null) {
        break missingId;
      }

      id = R.id.habit_days;
      TextView habitDays = ViewBindings.findChildViewById(rootView, id);
      if (habitDays == null) {
        break missingId;
      }

      id = R.id.habit_detail_list;
      RecyclerView habitDetailList = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailList == null) {
        break missingId;
      }

      id = R.id.habit_detail_loading;
      ProgressBar habitDetailLoading = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailLoading == null) {
        break missingId;
      }

      id = R.id.habit_detail_refresh;
      SmartRefreshLayout habitDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (habitDetailRefresh == null) {
        break missingId;
      }

      id = R.id.stub_no_data;
      ViewStub stubNoData = ViewBindings.findChildViewById(rootView, id);
      if (stubNoData == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.stub_no_permission;
      ViewStub stubNoPermission = ViewBindings.findChildViewById(rootView, id);
      if (stubNoPermission == null) {
        break missingId;
      }

      id = R.id.toolbar_teacher_detail;
      Toolbar toolbarTeacherDetail = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTeacherDetail == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if
      // rootView is not a FrameLayout.
      return new ActivityTeacherHabitBinding((FrameLayout) rootView, backTeacherHabit, habitAction,
          habitButton, habitDays, habitDetailList, habitDetailLoading, habitDetailRefresh,
          stubNoData, stubNoInternet, stubNoPermission, toolbarTeacherDetail);
    }
    // getResourceName turns the int id into a package:id/name string, so a failed habit_button
    // lookup gives a message ending in id/habit_button. The local may share the label's name
    // because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
