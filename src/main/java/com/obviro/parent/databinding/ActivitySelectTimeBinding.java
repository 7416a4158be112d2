/*
 * Gives typed access to the fourteen views of the activity_select_time layout, among them a
 * DatePicker, a TimePicker, two CheckBoxes and two plain Views. Control runs from either inflate
 * overload, through an optional addView on the parent, into bind. bind looks up each child id
 * beneath the root in a fixed order. Only when every lookup succeeds does it call the private
 * constructor, so the fields are set exactly once and are all non-null. The first failed lookup
 * ends the search with an exception that carries that view's resource name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivitySelectTimeBinding implements ViewBinding {
  /**
   * The LinearLayout returned by getRoot, which is also the object bind casts its argument to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPublishActivityTime;

  /**
   * The two CheckBoxes are independent widgets; nothing here ties their checked states together,
   * so any rule that only one may be checked has to be enforced by whoever uses the binding.
   */
  @NonNull
  public final CheckBox cbCurrentTimeActivitySelectTime;

  @NonNull
  public final CheckBox cbCustomTimeActivitySelectTime;

  /**
   * The pickers come back exactly as the layout inflated them; this class reads no date or time
   * and sets none.
   */
  @NonNull
  public final DatePicker datePickerActivitySelectTime;

  @NonNull
  public final SquareImageView ivBackActivitySelectTime;

  @NonNull
  public final LinearLayout llCurrentTimeActivitySelectTime;

  @NonNull
  public final LinearLayout llCustomTimeActivitySelectTime;

  @NonNull
  public final TimePicker timePickerActivitySelectTime;

  @NonNull
  public final TextView titleActivitySelectTime;

  @NonNull
  public final Toolbar toolbarPublishSelectTime;

  @NonNull
  public final TextView tvDayActivitySelectTime;

  @NonNull
  public final TextView tvYearActivitySelectTime;

  /**
   * Typed only as View, so only the View API is available through this field; anything narrower
   * needs a cast by the caller.
   */
  @NonNull
  public final View viewDayActivitySelectTime;

  @NonNull
  public final View viewYearActivitySelectTime;

  /**
   * Private, so every instance comes from bind; it copies references and checks nothing, because
   * bind has already ruled out nulls.
   */
  private ActivitySelectTimeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPublishActivityTime,
      @NonNull CheckBox cbCurrentTimeActivitySelectTime,
      @NonNull CheckBox cbCustomTimeActivitySelectTime,
      @NonNull DatePicker datePickerActivitySelectTime,
      @NonNull SquareImageView ivBackActivitySelectTime,
      @NonNull LinearLayout llCurrentTimeActivitySelectTime,
      @NonNull LinearLayout llCustomTimeActivitySelectTime,
      @NonNull TimePicker timePickerActivitySelectTime, @NonNull TextView titleActivitySelectTime,
      @NonNull Toolbar toolbarPublishSelectTime, @NonNull TextView tvDayActivitySelectTime,
      @NonNull TextView tvYearActivitySelectTime, @NonNull View viewDayActivitySelectTime,
      @NonNull View viewYearActivitySelectTime) {
    this.rootView = rootView;
    this.btnPublishActivityTime = btnPublishActivityTime;
    this.cbCurrentTimeActivitySelectTime = cbCurrentTimeActivitySelectTime;
    this.cbCustomTimeActivitySelectTime = cbCustomTimeActivitySelectTime;
    this.datePickerActivitySelectTime = datePickerActivitySelectTime;
    this.ivBackActivitySelectTime = ivBackActivitySelectTime;
    this.llCurrentTimeActivitySelectTime = llCurrentTimeActivitySelectTime;
    this.llCustomTimeActivitySelectTime = llCustomTimeActivitySelectTime;
    this.timePickerActivitySelectTime = timePickerActivitySelectTime;
    this.titleActivitySelectTime = titleActivitySelectTime;
    this.toolbarPublishSelectTime = toolbarPublishSelectTime;
    this.tvDayActivitySelectTime = tvDayActivitySelectTime;
    this.tvYearActivitySelectTime = tvYearActivitySelectTime;
    this.viewDayActivitySelectTime = viewDayActivitySelectTime;
    this.viewYearActivitySelectTime = viewYearActivitySelectTime;
  }

  /**
   * Returns the root as a LinearLayout, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller decides later where the
   * root goes.
   */
  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself, letting bind search beneath
    // it; a true value would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.activity_select_time, parent, false);
    // Attaching needs a non-null parent, otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException when a child is missing, and with ClassCastException when
   * rootView is not a LinearLayout.
   */
  @NonNull
  public static ActivitySelectTimeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Leaving this labeled block early skips the return and falls through to the error code after
    // it.
    missingId: {
      // Because id is assigned before each lookup, it still holds the failing id when the block is
      // left. For example, with both time_picker_activity_select_time and
      // view_year_activity_select_time absent, the search stops at the time picker and the error
      // names only that id.
      id = R.id.btn_publish_activity_time;
      Button btnPublishActivityTime = ViewBindings.findChildViewById(rootView, id);
      if (btnPublishActivityTime == null) {
        break missingId;
      }

      id = R.id.cb_current_time_activity_select_time;
      CheckBox cbCurrentTimeActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrentTimeActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.cb_custom_time_activity_select_time;
      CheckBox cbCustomTimeActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (cbCustomTimeActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.date_picker_activity_select_time;
      DatePicker datePickerActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (datePickerActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_select_time;
      SquareImageView ivBackActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.ll_current_time_activity_select_time;
      LinearLayout llCurrentTimeActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llCurrentTimeActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.ll_custom_time_activity_select_time;
      LinearLayout llCustomTimeActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llCustomTimeActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.time_picker_activity_select_time;
      TimePicker timePickerActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (timePickerActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.title_activity_select_time;
      TextView titleActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (titleActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.toolbar_publish_select_time;
      Toolbar toolbarPublishSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPublishSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_day_activity_select_time;
      TextView tvDayActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDayActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.tv_year_activity_select_time;
      TextView tvYearActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (tvYearActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.view_day_activity_select_time;
      View viewDayActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (viewDayActivitySelectTime == null) {
        break missingId;
      }

      id = R.id.view_year_activity_select_time;
      View viewYearActivitySelectTime = ViewBindings.findChildViewById(rootView, id);
      if (viewYearActivitySelectTime == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned a view; the root is cast to LinearLayout
      // for the private field.
      return new ActivitySelectTimeBinding((LinearLayout) rootView, btnPublishActivityTime,
          cbCurrentTimeActivitySelectTime, cbCustomTimeActivitySelectTime,
          datePickerActivitySelectTime, ivBackActivitySelectTime, llCurrentTimeActivitySelectTime,
          llCustomTimeActivitySelectTime, timePickerActivitySelectTime, titleActivitySelectTime,
          toolbarPublishSelectTime, tvDayActivitySelectTime, tvYearActivitySelectTime,
          viewDayActivitySelectTime, viewYearActivitySelectTime);
    }
    // Resolves the integer id to its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull promise on bind's result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
