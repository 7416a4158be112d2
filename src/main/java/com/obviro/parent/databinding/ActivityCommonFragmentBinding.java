/*
 * Binds the views of the activity_common_fragment layout to typed fields. inflate turns that
 * layout into a view tree and passes its root to bind. bind looks up four child views by id and
 * hands them with the root to the private constructor, or throws a NullPointerException naming the
 * first id it cannot find.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

public final class ActivityCommonFragmentBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout commonAppBar;

  @NonNull
  public final SquareImageView commonFinish;

  @NonNull
  public final FrameLayout commonFragment;

  @NonNull
  public final TextView commonTitle;

  /**
   * Private, so bind, after its null checks, is the only source of instances.
   */
  private ActivityCommonFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout commonAppBar, @NonNull SquareImageView commonFinish,
      @NonNull FrameLayout commonFragment, @NonNull TextView commonTitle) {
    this.rootView = rootView;
    this.commonAppBar = commonAppBar;
    this.commonFinish = commonFinish;
    this.commonFragment = commonFragment;
    this.commonTitle = commonTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params, and attaching happens below. attachToParent
    // true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_common_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommonFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Four lookups run in field order. Example: a layout lacking common_title passes three and
    // breaks at the fourth, so the message names common_title.
    missingId: {
      id = R.id.common_app_bar;
      AppBarLayout commonAppBar = ViewBindings.findChildViewById(rootView, id);
      if (commonAppBar == null) {
        break missingId;
      }

      id = R.id.common_finish;
      SquareImageView commonFinish = ViewBindings.findChildViewById(rootView, id);
      if (commonFinish == null) {
        break missingId;
      }

      id = R.id.common_fragment;
      FrameLayout commonFragment = ViewBindings.findChildViewById(rootView, id);
      if (commonFragment == null) {
        break missingId;
      }

      id = R.id.common_title;
      TextView commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Reached only when all four views were found. A root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityCommonFragmentBinding((CoordinatorLayout) rootView, commonAppBar,
          commonFinish, commonFragment, commonTitle);
    }
    // Reached only through a break, with id still set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
