/*
 * Binds the date-range calendar screen: a LinearLayout root holding a BackTitleBar, a quick-range
 * row of three text buttons, a month title row with a dropdown icon, a week header with a divider,
 * and the calendar RecyclerView. Either inflate overload passes the new root to bind, which looks
 * up all eleven children in alphabetical ID order. The binding is created only if every lookup
 * succeeds. Otherwise a NullPointerException names the first missing ID, and the later views are
 * not looked up at all. All references are final, so this object keeps no state beyond the view
 * tree it was bound to.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;
import com.netease.yunxin.kit.common.ui.widgets.BackTitleBar;

public final class ChatCalendarRangeActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three quick-range buttons are TextViews, so any click handling has to be attached by the
   * caller.
   */
  @NonNull
  public final TextView btnLast30;

  @NonNull
  public final TextView btnLast7;

  @NonNull
  public final TextView btnToday;

  @NonNull
  public final ImageView ivMonthDropdown;

  /**
   * Kept as a separate LinearLayout alongside tvMonthTitle and ivMonthDropdown, so callers can
   * attach a listener to the whole title row.
   */
  @NonNull
  public final LinearLayout monthTitleLayout;

  @NonNull
  public final LinearLayout quickRangeLayout;

  /**
   * The calendar list arrives without a layout manager or adapter; it shows nothing until the
   * caller sets them.
   */
  @NonNull
  public final RecyclerView rvCalendar;

  /**
   * BackTitleBar is a widget from the shared common UI kit; a layout that uses a different view
   * type under this ID would fail the cast in bind.
   */
  @NonNull
  public final BackTitleBar searchTitleBar;

  @NonNull
  public final TextView tvMonthTitle;

  /**
   * Held as a plain View since only its own View properties, such as visibility, are reachable
   * without a cast.
   */
  @NonNull
  public final View weekDivider;

  @NonNull
  public final LinearLayout weekHeaderLayout;

  private ChatCalendarRangeActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnLast30, @NonNull TextView btnLast7, @NonNull TextView btnToday,
      @NonNull ImageView ivMonthDropdown, @NonNull LinearLayout monthTitleLayout,
      @NonNull LinearLayout quickRangeLayout, @NonNull RecyclerView rvCalendar,
      @NonNull BackTitleBar searchTitleBar, @NonNull TextView tvMonthTitle, @NonNull View weekDivider,
      @NonNull LinearLayout weekHeaderLayout) {
    this.rootView = rootView;
    this.btnLast30 = btnLast30;
    this.btnLast7 = btnLast7;
    this.btnToday = btnToday;
    this.ivMonthDropdown = ivMonthDropdown;
    this.monthTitleLayout = monthTitleLayout;
    this.quickRangeLayout = quickRangeLayout;
    this.rvCalendar = rvCalendar;
    this.searchTitleBar = searchTitleBar;
    this.tvMonthTitle = tvMonthTitle;
    this.weekDivider = weekDivider;
    this.weekHeaderLayout = weekHeaderLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCalendarRangeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no container layout params; for
    // an activity this is the form whose getRoot result is then set as the content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCalendarRangeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params and never attaches; the flag below
    // decides attachment, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_calendar_range_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCalendarRangeActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is btnLast30, btnLast7, btnToday, ivMonthDropdown, monthTitleLayout,
    // quickRangeLayout, rvCalendar, searchTitleBar, tvMonthTitle, weekDivider, weekHeaderLayout.
    // For example, if both rvCalendar and weekDivider are absent, the first six lookups succeed,
    // id becomes rvCalendar, the break fires, and the exception names rvCalendar only.
    missingId: {
      id = R.id.btnLast30;
      TextView btnLast30 = ViewBindings.findChildViewById(rootView, id);
      if (btnLast30 == null) {
        break missingId;
      }

      id = R.id.btnLast7;
      TextView btnLast7 = ViewBindings.findChildViewById(rootView, id);
      if (btnLast7 == null) {
        break missingId;
      }

      id = R.id.btnToday;
      TextView btnToday = ViewBindings.findChildViewById(rootView, id);
      if (btnToday == null) {
        break missingId;
      }

      id = R.id.ivMonthDropdown;
      ImageView ivMonthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthDropdown == null) {
        break missingId;
      }

      id = R.id.monthTitleLayout;
      LinearLayout monthTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (monthTitleLayout == null) {
        break missingId;
      }

      id = R.id.quickRangeLayout;
      LinearLayout quickRangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (quickRangeLayout == null) {
        break missingId;
      }

      // Failing here still leaves searchTitleBar and every later view unchecked, so one message
      // never lists more than one missing ID.
      id = R.id.rvCalendar;
      RecyclerView rvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (rvCalendar == null) {
        break missingId;
      }

      // The returned value is assigned to BackTitleBar, so a view of another type under this ID
      // throws ClassCastException rather than the missing-view exception.
      id = R.id.searchTitleBar;
      BackTitleBar searchTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (searchTitleBar == null) {
        break missingId;
      }

      id = R.id.tvMonthTitle;
      TextView tvMonthTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthTitle == null) {
        break missingId;
      }

      id = R.id.weekDivider;
      View weekDivider = ViewBindings.findChildViewById(rootView, id);
      if (weekDivider == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the constructor below means all eleven views were
      // found.
      id = R.id.weekHeaderLayout;
      LinearLayout weekHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (weekHeaderLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ChatCalendarRangeActivityBinding((LinearLayout) rootView, btnLast30, btnLast7,
          btnToday, ivMonthDropdown, monthTitleLayout, quickRangeLayout, rvCalendar,
          searchTitleBar, tvMonthTitle, weekDivider, weekHeaderLayout);
    }
    // Resolves id, which holds the first ID that failed, to its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
