/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView list, a ProgressBar and a
 * SmartRefreshLayout. inflate creates the tree and delegates to bind, which can also take an
 * existing root. bind resolves accompanies_list, accompanies_loading and accompanies_refresh in
 * that order; the constructor runs only when all three are found, otherwise a NullPointerException
 * names the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentAccompanyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView accompaniesList;

  @NonNull
  public final ProgressBar accompaniesLoading;

  @NonNull
  public final SmartRefreshLayout accompaniesRefresh;

  private FragmentAccompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accompaniesList, @NonNull ProgressBar accompaniesLoading,
      @NonNull SmartRefreshLayout accompaniesRefresh) {
    this.rootView = rootView;
    this.accompaniesList = accompaniesList;
    this.accompaniesLoading = accompaniesLoading;
    this.accompaniesRefresh = accompaniesRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root for the ConstraintLayout cast
    // in bind. Attaching is done by addView afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_accompany, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccompanyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.accompanies_list;
      // The search covers the whole subtree below the root, so a view nested inside another
      // container, such as inside the refresh layout, is still found.
      RecyclerView accompaniesList = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesList == null) {
        break missingId;
      }

      id = R.id.accompanies_loading;
      ProgressBar accompaniesLoading = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesLoading == null) {
        break missingId;
      }

      id = R.id.accompanies_refresh;
      SmartRefreshLayout accompaniesRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accompaniesRefresh == null) {
        break missingId;
      }

      // Every argument is non-null at this point because each lookup above breaks out on null. A
      // root of another class throws ClassCastException here.
      return new FragmentAccompanyBinding((ConstraintLayout) rootView, accompaniesList,
          accompaniesLoading, accompaniesRefresh);
    }
    // The first missing view in lookup order decides the message. With both the loading bar and
    // the refresh layout absent, it names accompanies_loading.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
