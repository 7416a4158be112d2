/*
 * Gives typed references to the views of the activity_record layout, whose root is a
 * ConstraintLayout. inflate builds the layout and passes it to bind, and bind may also be given an
 * existing tree. bind looks up each of the sixteen child ids in field order, stops at the first
 * one that is absent, and calls the private constructor only when all of them are present. Unlike
 * the two publish bindings, every field here holds a view directly, and no nested binding object
 * is built.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityRecordBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it already typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox cbStopRecord;

  /**
   * Declared as Chronometer, so the view under ct_time_activity_record must be a Chronometer or a
   * subclass, or bind fails at that assignment with a ClassCastException.
   */
  @NonNull
  public final Chronometer ctTimeActivityRecord;

  /**
   * Requires the view under iv_back_activity_record to be a SquareImageView, which is checked when
   * bind assigns it.
   */
  @NonNull
  public final SquareImageView ivBackActivityRecord;

  @NonNull
  public final ImageView ivRecordActivityRecord;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final LinearLayout llLastFile;

  @NonNull
  public final LinearLayout llTips;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView titleActivityRecord;

  @NonNull
  public final Toolbar toolbarPublishRecord;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInfoActivityRecord;

  @NonNull
  public final TextView tvLastFile;

  @NonNull
  public final TextView tvLastFileReupload;

  @NonNull
  public final TextView tvProgress;

  /**
   * Only bind calls this, once all sixteen lookups have returned non-null views.
   */
  private ActivityRecordBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CheckBox cbStopRecord, @NonNull Chronometer ctTimeActivityRecord,
      @NonNull SquareImageView ivBackActivityRecord, @NonNull ImageView ivRecordActivityRecord,
      @NonNull LinearLayout llController, @NonNull LinearLayout llLastFile,
      @NonNull LinearLayout llTips, @NonNull RelativeLayout rlProgress,
      @NonNull TextView titleActivityRecord, @NonNull Toolbar toolbarPublishRecord,
      @NonNull TextView tvCountDown, @NonNull TextView tvInfoActivityRecord,
      @NonNull TextView tvLastFile, @NonNull TextView tvLastFileReupload,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cbStopRecord = cbStopRecord;
    this.ctTimeActivityRecord = ctTimeActivityRecord;
    this.ivBackActivityRecord = ivBackActivityRecord;
    this.ivRecordActivityRecord = ivRecordActivityRecord;
    this.llController = llController;
    this.llLastFile = llLastFile;
    this.llTips = llTips;
    this.rlProgress = rlProgress;
    this.titleActivityRecord = titleActivityRecord;
    this.toolbarPublishRecord = toolbarPublishRecord;
    this.tvCountDown = tvCountDown;
    this.tvInfoActivityRecord = tvInfoActivityRecord;
    this.tvLastFile = tvLastFile;
    this.tvLastFileReupload = tvLastFileReupload;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the root passed to bind; fields such as appbar and toolbarPublishRecord are
   * descendants of it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflating with a null parent and no attaching, so the returned root has no layout
   * params derived from a parent.
   */
  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root, which bind needs; a
    // non-null parent still sets the type of the root's layout params.
    View root = inflater.inflate(R.layout.activity_record, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires parent to be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws a NullPointerException if any id below is missing under rootView, and a
   * ClassCastException if a found view or the root has a type other than its field's.
   */
  @NonNull
  public static ActivityRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named below.
    int id;
    missingId: {
      // Lookups run in the order the fields are declared, with appbar first; that order decides
      // which id is reported when more than one is missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cb_stop_record;
      CheckBox cbStopRecord = ViewBindings.findChildViewById(rootView, id);
      if (cbStopRecord == null) {
        // Leaving here skips every later lookup and the constructor, and id keeps
        // R.id.cb_stop_record for the message.
        break missingId;
      }

      id = R.id.ct_time_activity_record;
      Chronometer ctTimeActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (ctTimeActivityRecord == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_record;
      SquareImageView ivBackActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivBackActivityRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_activity_record;
      ImageView ivRecordActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordActivityRecord == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, id);
      if (llController == null) {
        break missingId;
      }

      id = R.id.ll_last_file;
      LinearLayout llLastFile = ViewBindings.findChildViewById(rootView, id);
      if (llLastFile == null) {
        break missingId;
      }

      id = R.id.ll_tips;
      LinearLayout llTips = ViewBindings.findChildViewById(rootView, id);
      if (llTips == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.title_activity_record;
      TextView titleActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (titleActivityRecord == null) {
        break missingId;
      }

      id = R.id.toolbar_publish_record;
      Toolbar toolbarPublishRecord = ViewBindings.findChildViewById(rootView, id);
      if (toolbarPublishRecord == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_info_activity_record;
      TextView tvInfoActivityRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoActivityRecord == null) {
        break missingId;
      }

      id = R.id.tv_last_file;
      TextView tvLastFile = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFile == null) {
        break missingId;
      }

      id = R.id.tv_last_file_reupload;
      TextView tvLastFileReupload = ViewBindings.findChildViewById(rootView, id);
      if (tvLastFileReupload == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // The root cast happens last, so a wrong root type is only detected after every child has
      // been found.
      return new ActivityRecordBinding((ConstraintLayout) rootView, appbar, cbStopRecord,
          ctTimeActivityRecord, ivBackActivityRecord, ivRecordActivityRecord, llController,
          llLastFile, llTips, rlProgress, titleActivityRecord, toolbarPublishRecord, tvCountDown,
          tvInfoActivityRecord, tvLastFile, tvLastFileReupload, tvProgress);
    }
    // Example: a layout without tv_progress passes the first fifteen checks and breaks at the last
    // one, and the message names tv_progress by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException even though the cause is a layout missing a view, so
    // a caller that catches it gets the message above as the only detail.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
