/*
 * Binds the guide_teacher_detail_growth_book layout, a ConstraintLayout root with six children: an
 * action text, an arrow image, a content ConstraintLayout, a Lottie animation view and two text
 * views. inflate builds the tree and passes its root to bind; bind can also wrap an existing view.
 * bind resolves the six ids one by one and constructs the binding only if all are found. The first
 * miss ends in a NullPointerException that carries that id's resource name.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.parent.R;

public final class GuideTeacherDetailGrowthBookBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideGrowthBookAction;

  @NonNull
  public final ImageView guideGrowthBookArrow;

  @NonNull
  public final ConstraintLayout guideGrowthBookContent;

  /**
   * Typed as LottieAnimationView, so callers can drive its animation directly without a cast.
   */
  @NonNull
  public final LottieAnimationView guideGrowthBookFinger;

  @NonNull
  public final TextView guideGrowthBookSubtitle;

  @NonNull
  public final TextView guideGrowthBookTitle;

  private GuideTeacherDetailGrowthBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideGrowthBookAction, @NonNull ImageView guideGrowthBookArrow,
      @NonNull ConstraintLayout guideGrowthBookContent,
      @NonNull LottieAnimationView guideGrowthBookFinger,
      @NonNull TextView guideGrowthBookSubtitle, @NonNull TextView guideGrowthBookTitle) {
    this.rootView = rootView;
    this.guideGrowthBookAction = guideGrowthBookAction;
    this.guideGrowthBookArrow = guideGrowthBookArrow;
    this.guideGrowthBookContent = guideGrowthBookContent;
    this.guideGrowthBookFinger = guideGrowthBookFinger;
    this.guideGrowthBookSubtitle = guideGrowthBookSubtitle;
    this.guideGrowthBookTitle = guideGrowthBookTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideTeacherDetailGrowthBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent; the caller attaches getRoot() later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideTeacherDetailGrowthBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. Attaching happens through addView,
    // and only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.guide_teacher_detail_growth_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideTeacherDetailGrowthBookBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: if the first three views resolve but guide_growth_book_finger is missing, the
      // block is left with id set to that id, and the exception names it; the last two ids are
      // never looked up.
      id = R.id.guide_growth_book_action;
      TextView guideGrowthBookAction = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookAction == null) {
        break missingId;
      }

      id = R.id.guide_growth_book_arrow;
      ImageView guideGrowthBookArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookArrow == null) {
        break missingId;
      }

      id = R.id.guide_growth_book_content;
      ConstraintLayout guideGrowthBookContent = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookContent == null) {
        break missingId;
      }

      id = R.id.guide_growth_book_finger;
      LottieAnimationView guideGrowthBookFinger = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookFinger == null) {
        break missingId;
      }

      id = R.id.guide_growth_book_subtitle;
      TextView guideGrowthBookSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookSubtitle == null) {
        break missingId;
      }

      id = R.id.guide_growth_book_title;
      TextView guideGrowthBookTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideGrowthBookTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup has succeeded, so a root of another type
      // throws a ClassCastException here rather than a missing-id error.
      return new GuideTeacherDetailGrowthBookBinding((ConstraintLayout) rootView,
          guideGrowthBookAction, guideGrowthBookArrow, guideGrowthBookContent,
          guideGrowthBookFinger, guideGrowthBookSubtitle, guideGrowthBookTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
