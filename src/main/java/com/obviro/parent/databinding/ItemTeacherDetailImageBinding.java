/*
 * Gives typed access to the views of the teacher detail image item, inflated from
 * R.layout.item_teacher_detail_image. Both inflate overloads end in bind, which looks up six child
 * ids in a fixed order, casts the root to ConstraintLayout and passes everything to the private
 * constructor. A missing id ends in a NullPointerException that names it.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.obviro.parent.R;

public final class ItemTeacherDetailImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields are assigned once by the constructor, which bind reaches only after every lookup
   * succeeded, so none of them is ever null.
   */
  @NonNull
  public final ImageView icPlay;

  @NonNull
  public final ShapeableImageView imageTeacherDetail;

  @NonNull
  public final ImageView ivAiLogo;

  @NonNull
  public final TextView teacherDetailAction;

  @NonNull
  public final FrameLayout teacherDetailActionLayout;

  @NonNull
  public final TextView teacherMediaNew;

  private ItemTeacherDetailImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icPlay,
      @NonNull ShapeableImageView imageTeacherDetail, @NonNull ImageView ivAiLogo,
      @NonNull TextView teacherDetailAction, @NonNull FrameLayout teacherDetailActionLayout,
      @NonNull TextView teacherMediaNew) {
    this.rootView = rootView;
    this.icPlay = icPlay;
    this.imageTeacherDetail = imageTeacherDetail;
    this.ivAiLogo = ivAiLogo;
    this.teacherDetailAction = teacherDetailAction;
    this.teacherDetailActionLayout = teacherDetailActionLayout;
    this.teacherMediaNew = teacherMediaNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeacherDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeacherDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the root is added separately below,
    // and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_teacher_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeacherDetailImageBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A break jumps past the return to the lines after the block, which run only when a lookup
    // failed.
    missingId: {
      // Lookups run in this order, so if ic_play and teacher_media_new were both absent the
      // message would name ic_play, the first one checked.
      id = R.id.ic_play;
      ImageView icPlay = ViewBindings.findChildViewById(rootView, id);
      if (icPlay == null) {
        break missingId;
      }

      id = R.id.image_teacher_detail;
      ShapeableImageView imageTeacherDetail = ViewBindings.findChildViewById(rootView, id);
      if (imageTeacherDetail == null) {
        break missingId;
      }

      id = R.id.iv_ai_logo;
      ImageView ivAiLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivAiLogo == null) {
        break missingId;
      }

      id = R.id.teacher_detail_action;
      TextView teacherDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailAction == null) {
        break missingId;
      }

      id = R.id.teacher_detail_action_layout;
      FrameLayout teacherDetailActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (teacherDetailActionLayout == null) {
        break missingId;
      }

      id = R.id.teacher_media_new;
      TextView teacherMediaNew = ViewBindings.findChildViewById(rootView, id);
      if (teacherMediaNew == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even after all six
      // children were found.
      return new ItemTeacherDetailImageBinding((ConstraintLayout) rootView, icPlay,
          imageTeacherDetail, ivAiLogo, teacherDetailAction, teacherDetailActionLayout,
          teacherMediaNew);
    }
    // getResourceName gives the package:type/entry form, so the message ends in id/ followed by
    // the missing view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
