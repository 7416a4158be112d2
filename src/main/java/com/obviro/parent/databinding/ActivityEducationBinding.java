/*
 * Binds five views of layout activity_education, under a LinearLayout root, to public final
 * fields. Either inflate overload inflates the layout and passes it to bind, which finds each view
 * by ID and builds the object only when all five exist, otherwise it throws an exception naming
 * the first missing ID. The fields are set once in the private constructor.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityEducationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager educationPager;

  @NonNull
  public final SlidingTabLayout educationTab;

  @NonNull
  public final SquareImageView finishEducation;

  @NonNull
  public final TextView titleEducation;

  /**
   * Bound from the ID toolbar_taskBox, whose mixed case differs from the other IDs in this layout.
   */
  @NonNull
  public final Toolbar toolbarTaskBox;

  private ActivityEducationBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager educationPager, @NonNull SlidingTabLayout educationTab,
      @NonNull SquareImageView finishEducation, @NonNull TextView titleEducation,
      @NonNull Toolbar toolbarTaskBox) {
    this.rootView = rootView;
    this.educationPager = educationPager;
    this.educationTab = educationTab;
    this.finishEducation = finishEducation;
    this.titleEducation = titleEducation;
    this.toolbarTaskBox = toolbarTaskBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below, and with attachToParent
    // true a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the five views in declaration order, so when several are absent the exception reports
   * the earliest of them.
   */
  @NonNull
  public static ActivityEducationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.education_pager;
      // A view found under this ID but not a ViewPager throws ClassCastException here rather than
      // reaching the error below.
      ViewPager educationPager = ViewBindings.findChildViewById(rootView, id);
      if (educationPager == null) {
        break missingId;
      }

      id = R.id.education_tab;
      SlidingTabLayout educationTab = ViewBindings.findChildViewById(rootView, id);
      if (educationTab == null) {
        break missingId;
      }

      id = R.id.finish_education;
      SquareImageView finishEducation = ViewBindings.findChildViewById(rootView, id);
      if (finishEducation == null) {
        break missingId;
      }

      id = R.id.title_education;
      TextView titleEducation = ViewBindings.findChildViewById(rootView, id);
      if (titleEducation == null) {
        break missingId;
      }

      id = R.id.toolbar_taskBox;
      Toolbar toolbarTaskBox = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTaskBox == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the given view is a LinearLayout.
      return new ActivityEducationBinding((LinearLayout) rootView, educationPager, educationTab,
          finishEducation, titleEducation, toolbarTaskBox);
    }
    // id keeps the last ID tried, which is the missing one; with title_education absent it is
    // R.id.title_education.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
