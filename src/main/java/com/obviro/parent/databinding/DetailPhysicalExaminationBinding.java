/*
 * Gives typed access to ten views of the detail_physical_examination layout, among them an
 * AppBarLayout, a Toolbar, a CenterTabLayout, a ViewPager and a ViewStub, all under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks the views up in a fixed
 * order and stops at the first missing one, throwing a NullPointerException with that view's
 * resource name. A binding is built only when all ten are found, so no public field is ever null.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.CenterTabLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.library.widgets.UnderLineTextView;
import com.obviro.parent.R;

public final class DetailPhysicalExaminationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CenterTabLayout dateList;

  @NonNull
  public final SquareImageView finish;

  @NonNull
  public final LinearLayout noDataLayout;

  @NonNull
  public final TextView noDataTips;

  @NonNull
  public final FrameLayout physicalExaminationLayout;

  @NonNull
  public final ViewPager physicalExaminationList;

  @NonNull
  public final UnderLineTextView physicalExaminationNotification;

  /**
   * Holds the ViewStub object itself; once the stub is inflated it is removed from the hierarchy,
   * so this field does not point at the inflated content.
   */
  @NonNull
  public final ViewStub stubNoInternetDetail;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this private constructor, so instances exist only for fully resolved layouts.
   */
  private DetailPhysicalExaminationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CenterTabLayout dateList,
      @NonNull SquareImageView finish, @NonNull LinearLayout noDataLayout,
      @NonNull TextView noDataTips, @NonNull FrameLayout physicalExaminationLayout,
      @NonNull ViewPager physicalExaminationList,
      @NonNull UnderLineTextView physicalExaminationNotification,
      @NonNull ViewStub stubNoInternetDetail, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.dateList = dateList;
    this.finish = finish;
    this.noDataLayout = noDataLayout;
    this.noDataTips = noDataTips;
    this.physicalExaminationLayout = physicalExaminationLayout;
    this.physicalExaminationList = physicalExaminationList;
    this.physicalExaminationNotification = physicalExaminationNotification;
    this.stubNoInternetDetail = stubNoInternetDetail;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied as LayoutParams until the view
    // is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPhysicalExaminationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attaching, so parent only supplies LayoutParams here. If
    // attachToParent is true and parent is null, the call fails at addView.
    View root = inflater.inflate(R.layout.detail_physical_examination, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPhysicalExaminationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if both appbar and toolbar are absent, the
      // error names appbar because it is checked first.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.date_list;
      CenterTabLayout dateList = ViewBindings.findChildViewById(rootView, id);
      if (dateList == null) {
        break missingId;
      }

      id = R.id.finish;
      SquareImageView finish = ViewBindings.findChildViewById(rootView, id);
      if (finish == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      LinearLayout noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.no_data_tips;
      TextView noDataTips = ViewBindings.findChildViewById(rootView, id);
      if (noDataTips == null) {
        break missingId;
      }

      id = R.id.physical_examination_layout;
      FrameLayout physicalExaminationLayout = ViewBindings.findChildViewById(rootView, id);
      if (physicalExaminationLayout == null) {
        break missingId;
      }

      id = R.id.physical_examination_list;
      ViewPager physicalExaminationList = ViewBindings.findChildViewById(rootView, id);
      if (physicalExaminationList == null) {
        break missingId;
      }

      id = R.id.physical_examination_notification;
      UnderLineTextView physicalExaminationNotification = ViewBindings.findChildViewById(rootView, id);
      if (physicalExaminationNotification == null) {
        break missingId;
      }

      // The stub is found under its own id only while it is still in the tree, that is, before it
      // has been inflated.
      id = R.id.stub_no_internet_detail;
      ViewStub stubNoInternetDetail = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternetDetail == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout, or a ClassCastException is thrown.
      return new DetailPhysicalExaminationBinding((ConstraintLayout) rootView, appbar, dateList,
          finish, noDataLayout, noDataTips, physicalExaminationLayout, physicalExaminationList,
          physicalExaminationNotification, stubNoInternetDetail, toolbar);
    }
    // getResourceName turns the numeric id kept in id into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
