/*
 * Binds the publish type chooser dialog layout to sixteen typed fields under a ConstraintLayout
 * root: entry rows, badges, unread and flag texts, and a floating action button. The inflate
 * overloads inflate the layout and pass its root to bind, which also serves roots inflated
 * elsewhere. bind first takes the root itself as clRootActivityChooseType. It then resolves
 * fifteen children by id in field order and throws a NullPointerException naming the first one
 * absent. rootView and clRootActivityChooseType end up referring to the same view, so changes made
 * through either affect the whole dialog.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.obviro.parent.R;

/**
 * Created only by bind, so each public field is non-null and has the class declared here.
 */
public final class DialogChoosePublishTypeBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same object as clRootActivityChooseType.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind assigns the root view here, so the layout needs no child with a
   * matching id.
   */
  @NonNull
  public final ConstraintLayout clRootActivityChooseType;

  @NonNull
  public final ImageView ivHairBadge;

  /**
   * Typed as the Material FloatingActionButton; a view with this id of another class fails in bind
   * with ClassCastException.
   */
  @NonNull
  public final FloatingActionButton ivPublishActivityChooseType;

  /**
   * Typed as ConstraintLayout, while the other ll fields except llWorkshowActivityChooseType are
   * LinearLayout; bind casts to the type declared here.
   */
  @NonNull
  public final ConstraintLayout llHabitActivityChooseType;

  @NonNull
  public final LinearLayout llHairBadge;

  @NonNull
  public final LinearLayout llPictureActivityChooseType;

  @NonNull
  public final LinearLayout llRecordActivityChooseType;

  /**
   * Also a ConstraintLayout, so the view behind this id must be one for bind to succeed.
   */
  @NonNull
  public final ConstraintLayout llWorkshowActivityChooseType;

  @NonNull
  public final LinearLayout llWriteActivityChooseType;

  @NonNull
  public final ImageView publishHabitIcon;

  @NonNull
  public final TextView publishHabitUnread;

  @NonNull
  public final ImageView publishWorkshowIcon;

  @NonNull
  public final TextView publishWorkshowText;

  @NonNull
  public final TextView tvHairBadge;

  @NonNull
  public final TextView tvMsgActivityChooseType;

  @NonNull
  public final TextView tvWorkshowFlag;

  /**
   * Receives the root twice, once as rootView and once as clRootActivityChooseType, and stores
   * every view without checks.
   */
  private DialogChoosePublishTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootActivityChooseType, @NonNull ImageView ivHairBadge,
      @NonNull FloatingActionButton ivPublishActivityChooseType,
      @NonNull ConstraintLayout llHabitActivityChooseType, @NonNull LinearLayout llHairBadge,
      @NonNull LinearLayout llPictureActivityChooseType,
      @NonNull LinearLayout llRecordActivityChooseType,
      @NonNull ConstraintLayout llWorkshowActivityChooseType,
      @NonNull LinearLayout llWriteActivityChooseType, @NonNull ImageView publishHabitIcon,
      @NonNull TextView publishHabitUnread, @NonNull ImageView publishWorkshowIcon,
      @NonNull TextView publishWorkshowText, @NonNull TextView tvHairBadge,
      @NonNull TextView tvMsgActivityChooseType, @NonNull TextView tvWorkshowFlag) {
    this.rootView = rootView;
    this.clRootActivityChooseType = clRootActivityChooseType;
    this.ivHairBadge = ivHairBadge;
    this.ivPublishActivityChooseType = ivPublishActivityChooseType;
    this.llHabitActivityChooseType = llHabitActivityChooseType;
    this.llHairBadge = llHairBadge;
    this.llPictureActivityChooseType = llPictureActivityChooseType;
    this.llRecordActivityChooseType = llRecordActivityChooseType;
    this.llWorkshowActivityChooseType = llWorkshowActivityChooseType;
    this.llWriteActivityChooseType = llWriteActivityChooseType;
    this.publishHabitIcon = publishHabitIcon;
    this.publishHabitUnread = publishHabitUnread;
    this.publishWorkshowIcon = publishWorkshowIcon;
    this.publishWorkshowText = publishWorkshowText;
    this.tvHairBadge = tvHairBadge;
    this.tvMsgActivityChooseType = tvMsgActivityChooseType;
    this.tvWorkshowFlag = tvWorkshowFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout root, the same view held in clRootActivityChooseType.
    return rootView;
  }

  @NonNull
  public static DialogChoosePublishTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePublishTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root, which bind casts; the
    // parent is consulted only for layout parameters.
    View root = inflater.inflate(R.layout.dialog_choose_publish_type, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePublishTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break carries id to the throw after the block and skips the return; for example, if every
    // view through publish_habit_icon is present but publish_habit_unread is missing, the message
    // names publish_habit_unread.
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing view can be reported.
      ConstraintLayout clRootActivityChooseType = (ConstraintLayout) rootView;

      id = R.id.iv_hair_badge;
      ImageView ivHairBadge = ViewBindings.findChildViewById(rootView, id);
      if (ivHairBadge == null) {
        break missingId;
      }

      id = R.id.iv_publish_activity_choose_type;
      // Lookups search the views under rootView, not rootView itself, and return null when nothing
      // matches.
      FloatingActionButton ivPublishActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishActivityChooseType == null) {
        break missingId;
      }

      id = R.id.ll_habit_activity_choose_type;
      ConstraintLayout llHabitActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llHabitActivityChooseType == null) {
        break missingId;
      }

      id = R.id.ll_hair_badge;
      LinearLayout llHairBadge = ViewBindings.findChildViewById(rootView, id);
      if (llHairBadge == null) {
        break missingId;
      }

      id = R.id.ll_picture_activity_choose_type;
      LinearLayout llPictureActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llPictureActivityChooseType == null) {
        break missingId;
      }

      id = R.id.ll_record_activity_choose_type;
      LinearLayout llRecordActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llRecordActivityChooseType == null) {
        break missingId;
      }

      id = R.id.ll_workshow_activity_choose_type;
      ConstraintLayout llWorkshowActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llWorkshowActivityChooseType == null) {
        break missingId;
      }

      id = R.id.ll_write_activity_choose_type;
      LinearLayout llWriteActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (llWriteActivityChooseType == null) {
        break missingId;
      }

      id = R.id.publish_habit_icon;
      ImageView publishHabitIcon = ViewBindings.findChildViewById(rootView, id);
      if (publishHabitIcon == null) {
        break missingId;
      }

      id = R.id.publish_habit_unread;
      TextView publishHabitUnread = ViewBindings.findChildViewById(rootView, id);
      if (publishHabitUnread == null) {
        break missingId;
      }

      id = R.id.publish_workshow_icon;
      ImageView publishWorkshowIcon = ViewBindings.findChildViewById(rootView, id);
      if (publishWorkshowIcon == null) {
        break missingId;
      }

      id = R.id.publish_workshow_text;
      TextView publishWorkshowText = ViewBindings.findChildViewById(rootView, id);
      if (publishWorkshowText == null) {
        break missingId;
      }

      id = R.id.tv_hair_badge;
      TextView tvHairBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvHairBadge == null) {
        break missingId;
      }

      id = R.id.tv_msg_activity_choose_type;
      TextView tvMsgActivityChooseType = ViewBindings.findChildViewById(rootView, id);
      if (tvMsgActivityChooseType == null) {
        break missingId;
      }

      id = R.id.tv_workshow_flag;
      TextView tvWorkshowFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkshowFlag == null) {
        break missingId;
      }

      // The root is cast again for rootView; this cannot fail here because the same cast already
      // passed at the start of the block.
      return new DialogChoosePublishTypeBinding((ConstraintLayout) rootView,
          clRootActivityChooseType, ivHairBadge, ivPublishActivityChooseType,
          llHabitActivityChooseType, llHairBadge, llPictureActivityChooseType,
          llRecordActivityChooseType, llWorkshowActivityChooseType, llWriteActivityChooseType,
          publishHabitIcon, publishHabitUnread, publishWorkshowIcon, publishWorkshowText,
          tvHairBadge, tvMsgActivityChooseType, tvWorkshowFlag);
    }
    // getResourceName converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, not as a layout or resource error, so
    // callers catching by type must expect that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
