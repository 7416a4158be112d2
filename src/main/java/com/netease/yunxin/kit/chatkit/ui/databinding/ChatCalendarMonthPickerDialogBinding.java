/*
 * Binds the month picker dialog, whose LinearLayout root holds two RecyclerViews, one for months
 * and one for years. Inflate feeds the root to bind, which finds both lists by ID. It returns a
 * binding, or throws a NullPointerException naming the first absent ID.
 */
package com.netease.yunxin.kit.chatkit.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.netease.yunxin.kit.chatkit.ui.R;

public final class ChatCalendarMonthPickerDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Neither list has a layout manager or adapter set in this class; callers supply them.
   */
  @NonNull
  public final RecyclerView rvMonth;

  @NonNull
  public final RecyclerView rvYear;

  private ChatCalendarMonthPickerDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMonth, @NonNull RecyclerView rvYear) {
    this.rootView = rootView;
    this.rvMonth = rvMonth;
    this.rvYear = rvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatCalendarMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatCalendarMonthPickerDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params, and attachment follows the flag; a true flag
    // with no parent fails at addView.
    View root = inflater.inflate(R.layout.chat_calendar_month_picker_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatCalendarMonthPickerDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvMonth is checked before rvYear, so when both are absent the message names rvMonth.
    missingId: {
      id = R.id.rvMonth;
      RecyclerView rvMonth = ViewBindings.findChildViewById(rootView, id);
      if (rvMonth == null) {
        break missingId;
      }

      id = R.id.rvYear;
      RecyclerView rvYear = ViewBindings.findChildViewById(rootView, id);
      if (rvYear == null) {
        break missingId;
      }

      // Requires the layout's root to be a LinearLayout, else the cast throws.
      return new ChatCalendarMonthPickerDialogBinding((LinearLayout) rootView, rvMonth, rvYear);
    }
    // Converts the missing ID to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
