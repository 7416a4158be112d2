/*
 * Binds the views of the activity_record_graduation layout to typed fields so callers reach each
 * one without repeated lookups. Either inflate overload builds the view tree and passes it to
 * bind. bind looks up fifteen required child views by ID and hands them, with the root, to the
 * private constructor. If any lookup fails, bind throws a NullPointerException naming that ID
 * instead, so a binding object exists only when every field is set. All fields are final and keep
 * their views for the life of the binding.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Chronometer;
import android.widget.FrameLayout;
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

public final class ActivityRecordGraduationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and reached through getRoot; bind fills it by casting
   * the view it was given to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view with the matching layout ID, found once in bind.
   * The NonNull mark holds because bind throws before construction if any lookup returns null.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CheckBox cbStopRecord;

  @NonNull
  public final Chronometer ctTimeActivityRecord;

  @NonNull
  public final View datumView;

  @NonNull
  public final FrameLayout flCard;

  @NonNull
  public final SquareImageView ivBackActivityRecord;

  @NonNull
  public final ImageView ivRecordActivityRecord;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final RelativeLayout rlProgress;

  @NonNull
  public final TextView titleActivityRecord;

  @NonNull
  public final Toolbar toolbarPublishRecord;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvInfoActivityRecord;

  @NonNull
  public final TextView tvProgress;

  /**
   * Private, so instances come only from bind, which has already checked every view; the
   * constructor only stores references and does no lookup of its own.
   */
  private ActivityRecordGraduationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CheckBox cbStopRecord,
      @NonNull Chronometer ctTimeActivityRecord, @NonNull View datumView,
      @NonNull FrameLayout flCard, @NonNull SquareImageView ivBackActivityRecord,
      @NonNull ImageView ivRecordActivityRecord, @NonNull LinearLayout llController,
      @NonNull RelativeLayout rlProgress, @NonNull TextView titleActivityRecord,
      @NonNull Toolbar toolbarPublishRecord, @NonNull TextView tvContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvInfoActivityRecord,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.cbStopRecord = cbStopRecord;
    this.ctTimeActivityRecord = ctTimeActivityRecord;
    this.datumView = datumView;
    this.flCard = flCard;
    this.ivBackActivityRecord = ivBackActivityRecord;
    this.ivRecordActivityRecord = ivRecordActivityRecord;
    this.llController = llController;
    this.rlProgress = rlProgress;
    this.titleActivityRecord = titleActivityRecord;
    this.toolbarPublishRecord = toolbarPublishRecord;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvInfoActivityRecord = tvInfoActivityRecord;
    this.tvProgress = tvProgress;
  }

  /**
   * Returns the root held since construction, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordGraduationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root's layout_* attributes have no parent to be resolved
    // against, and the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordGraduationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater only uses parent to build LayoutParams;
    // attaching is done by the explicit addView below. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_record_graduation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflation alone does not check the IDs; bind is where a layout lacking a required view
    // fails.
    return bind(root);
  }

  @NonNull
  public static ActivityRecordGraduationBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Labeled block: each failed lookup breaks out and skips the return, so control reaches the
    // throw with id still holding the ID that failed.
    missingId: {
      // id is set before each lookup, not after, so at a break it names exactly the view that was
      // not found. Lookups run in field order and only the first gap is reported, even if several
      // views are missing.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, R.id.appbar);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.cb_stop_record;
      CheckBox cbStopRecord = ViewBindings.findChildViewById(rootView, R.id.cb_stop_record);
      if (cbStopRecord == null) {
        break missingId;
      }

      id = R.id.ct_time_activity_record;
      Chronometer ctTimeActivityRecord = ViewBindings.findChildViewById(rootView, R.id.ct_time_activity_record);
      if (ctTimeActivityRecord == null) {
        break missingId;
      }

      id = R.id.datum_view;
      View datumView = ViewBindings.findChildViewById(rootView, R.id.datum_view);
      if (datumView == null) {
        break missingId;
      }

      id = R.id.fl_card;
      FrameLayout flCard = ViewBindings.findChildViewById(rootView, R.id.fl_card);
      if (flCard == null) {
        break missingId;
      }

      id = R.id.iv_back_activity_record;
      SquareImageView ivBackActivityRecord = ViewBindings.findChildViewById(rootView, R.id.iv_back_activity_record);
      if (ivBackActivityRecord == null) {
        break missingId;
      }

      id = R.id.iv_record_activity_record;
      ImageView ivRecordActivityRecord = ViewBindings.findChildViewById(rootView, R.id.iv_record_activity_record);
      if (ivRecordActivityRecord == null) {
        break missingId;
      }

      id = R.id.ll_controller;
      LinearLayout llController = ViewBindings.findChildViewById(rootView, R.id.ll_controller);
      if (llController == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      RelativeLayout rlProgress = ViewBindings.findChildViewById(rootView, R.id.rl_progress);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.title_activity_record;
      TextView titleActivityRecord = ViewBindings.findChildViewById(rootView, R.id.title_activity_record);
      if (titleActivityRecord == null) {
        break missingId;
      }

      id = R.id.toolbar_publish_record;
      Toolbar toolbarPublishRecord = ViewBindings.findChildViewById(rootView, R.id.toolbar_publish_record);
      if (toolbarPublishRecord == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_count_down;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, R.id.tv_count_down);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tv_info_activity_record;
      TextView tvInfoActivityRecord = ViewBindings.findChildViewById(rootView, R.id.tv_info_activity_record);
      if (tvInfoActivityRecord == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, R.id.tv_progress);
      if (tvProgress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout; it is reached
      // only after all fifteen lookups succeed.
      return new ActivityRecordGraduationBinding((ConstraintLayout) rootView, appbar, cbStopRecord,
          ctTimeActivityRecord, datumView, flCard, ivBackActivityRecord, ivRecordActivityRecord,
          llController, rlProgress, titleActivityRecord, toolbarPublishRecord, tvContent,
          tvCountDown, tvInfoActivityRecord, tvProgress);
    }
    // getResourceName turns the integer ID into package:type/entry form. For example, a tree that
    // has appbar but no cb_stop_record breaks at the second check, and the message ends in
    // :id/cb_stop_record.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
