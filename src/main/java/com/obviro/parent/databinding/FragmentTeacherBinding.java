/*
 * Binds the views of the fragment_teacher layout to typed fields, so callers need no id lookups of
 * their own. Either inflate overload builds the view tree and hands its root to bind. bind looks
 * up six children by id, wraps the no-internet child in its own DefaultNoInternetBinding, and only
 * then builds the object. A missing child ends in a NullPointerException that names the first
 * absent id. All fields are final and set once, so an instance either holds every view or is never
 * created.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;
import com.obviro.parent.ui.interactive.widget.InputCommentLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentTeacherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView feedTeacher;

  @NonNull
  public final InputCommentLayout inputLayoutTeacher;

  @NonNull
  public final TextView layoutNoFeedTeacher;

  @NonNull
  public final SmartRefreshLayout refreshTeacher;

  /**
   * Not a raw view: bind wraps the child found under stub_no_internet with
   * DefaultNoInternetBinding.bind, so that child's own views are reached through this nested
   * binding.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final ProgressBar teacherFeedsLoading;

  private FragmentTeacherBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView feedTeacher,
      @NonNull InputCommentLayout inputLayoutTeacher, @NonNull TextView layoutNoFeedTeacher,
      @NonNull SmartRefreshLayout refreshTeacher, @NonNull DefaultNoInternetBinding stubNoInternet,
      @NonNull ProgressBar teacherFeedsLoading) {
    this.rootView = rootView;
    this.feedTeacher = feedTeacher;
    this.inputLayoutTeacher = inputLayoutTeacher;
    this.layoutNoFeedTeacher = layoutNoFeedTeacher;
    this.refreshTeacher = refreshTeacher;
    this.stubNoInternet = stubNoInternet;
    this.teacherFeedsLoading = teacherFeedsLoading;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to resolve the root's layout parameters against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when asked to attach, so the layout's own root is returned
    // and bound. If attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeacherBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run in this fixed order and stop at the first miss, so only one id is ever
      // reported. If feed_teacher exists but input_layout_teacher does not, id holds
      // R.id.input_layout_teacher when the block is left.
      id = R.id.feed_teacher;
      RecyclerView feedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (feedTeacher == null) {
        break missingId;
      }

      id = R.id.input_layout_teacher;
      InputCommentLayout inputLayoutTeacher = ViewBindings.findChildViewById(rootView, id);
      if (inputLayoutTeacher == null) {
        break missingId;
      }

      id = R.id.layout_no_feed_teacher;
      TextView layoutNoFeedTeacher = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoFeedTeacher == null) {
        break missingId;
      }

      id = R.id.refresh_teacher;
      SmartRefreshLayout refreshTeacher = ViewBindings.findChildViewById(rootView, id);
      if (refreshTeacher == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.teacher_feeds_loading;
      ProgressBar teacherFeedsLoading = ViewBindings.findChildViewById(rootView, id);
      if (teacherFeedsLoading == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout fails
      // here with a ClassCastException instead of the missing-id error.
      return new FragmentTeacherBinding((FrameLayout) rootView, feedTeacher, inputLayoutTeacher,
          layoutNoFeedTeacher, refreshTeacher, binding_stubNoInternet, teacherFeedsLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
