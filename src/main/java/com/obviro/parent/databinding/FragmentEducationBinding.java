/*
 * Binds a FrameLayout-rooted layout with a RecyclerView list, a ProgressBar, a SmartRefreshLayout
 * and two ViewStubs. Callers get the binding from inflate, which builds the tree and passes its
 * root to bind, or by calling bind on an existing root. bind looks up the five views in a fixed
 * order and builds the binding only when all exist, throwing with the first missing resource name
 * otherwise.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentEducationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView educationsList;

  @NonNull
  public final ProgressBar educationsLoading;

  @NonNull
  public final SmartRefreshLayout refreshEducation;

  /**
   * Holds the ViewStub object itself. Once the stub is inflated it replaces itself in the
   * hierarchy, so this field then refers to a view that is no longer attached.
   */
  @NonNull
  public final ViewStub stubNoData;

  @NonNull
  public final ViewStub stubNoInternet;

  private FragmentEducationBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView educationsList, @NonNull ProgressBar educationsLoading,
      @NonNull SmartRefreshLayout refreshEducation, @NonNull ViewStub stubNoData,
      @NonNull ViewStub stubNoInternet) {
    this.rootView = rootView;
    this.educationsList = educationsList;
    this.educationsLoading = educationsLoading;
    this.refreshEducation = refreshEducation;
    this.stubNoData = stubNoData;
    this.stubNoInternet = stubNoInternet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEducationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the layout's own root, not parent, is what lets bind cast it to FrameLayout.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_education, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEducationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.educations_list;
      RecyclerView educationsList = ViewBindings.findChildViewById(rootView, id);
      if (educationsList == null) {
        break missingId;
      }

      id = R.id.educations_loading;
      ProgressBar educationsLoading = ViewBindings.findChildViewById(rootView, id);
      if (educationsLoading == null) {
        break missingId;
      }

      id = R.id.refresh_education;
      SmartRefreshLayout refreshEducation = ViewBindings.findChildViewById(rootView, id);
      if (refreshEducation == null) {
        break missingId;
      }

      // A stub is found only while it is still in the tree. Calling bind on a root whose stubs
      // were already inflated makes this lookup return null and ends in the missing-view
      // exception.
      id = R.id.stub_no_data;
      ViewStub stubNoData = ViewBindings.findChildViewById(rootView, id);
      if (stubNoData == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null, so each public field is set.
      return new FragmentEducationBinding((FrameLayout) rootView, educationsList, educationsLoading,
          refreshEducation, stubNoData, stubNoInternet);
    }
    // When several views are missing, the earliest in lookup order is reported. For example, with
    // both stubs absent, the message names stub_no_data.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
