/*
 * Binds a title layout for companion feeds, with a ConstraintLayout root that is also exposed as
 * companionFeedsTitleLayout. Besides the root it holds three feed TextViews and a nested default
 * section with its own ConstraintLayout, image, title and action. It also holds a plain View
 * divider. inflate feeds into bind, which checks eight child ids in a fixed order. A missing id
 * aborts with a NullPointerException naming it, and only a complete set reaches the private
 * constructor.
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

import com.obviro.parent.R;

public final class LayoutCompanionFeedsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView companionFeedsAction;

  @NonNull
  public final TextView companionFeedsTip;

  @NonNull
  public final TextView companionFeedsTitle;

  @NonNull
  public final ConstraintLayout companionFeedsTitleLayout;

  @NonNull
  public final TextView defaultAction;

  @NonNull
  public final ImageView defaultImg;

  @NonNull
  public final ConstraintLayout defaultLayout;

  @NonNull
  public final TextView defaultTitle;

  /**
   * The divider is typed only as View, so any view class under the divider id passes bind without
   * a ClassCastException.
   */
  @NonNull
  public final View divider;

  private LayoutCompanionFeedsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView companionFeedsAction, @NonNull TextView companionFeedsTip,
      @NonNull TextView companionFeedsTitle,
      @NonNull ConstraintLayout companionFeedsTitleLayout, @NonNull TextView defaultAction,
      @NonNull ImageView defaultImg, @NonNull ConstraintLayout defaultLayout,
      @NonNull TextView defaultTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.companionFeedsAction = companionFeedsAction;
    this.companionFeedsTip = companionFeedsTip;
    this.companionFeedsTitle = companionFeedsTitle;
    this.companionFeedsTitleLayout = companionFeedsTitleLayout;
    this.defaultAction = defaultAction;
    this.defaultImg = defaultImg;
    this.defaultLayout = defaultLayout;
    this.defaultTitle = defaultTitle;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCompanionFeedsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCompanionFeedsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are kept separate: parent supplies layout params, and attachToParent
    // decides whether addView runs. Either way, the layout root reaches bind unwrapped.
    View root = inflater.inflate(R.layout.layout_companion_feeds_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCompanionFeedsTitleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the only failure exit: each break skips the constructor and lands at
    // the throw with id still set to the failed lookup. For example, if default_img is missing,
    // the three companion_feeds ids and default_action have already passed, and the message names
    // default_img.
    missingId: {
      id = R.id.companion_feeds_action;
      TextView companionFeedsAction = ViewBindings.findChildViewById(rootView, id);
      if (companionFeedsAction == null) {
        break missingId;
      }

      id = R.id.companion_feeds_tip;
      TextView companionFeedsTip = ViewBindings.findChildViewById(rootView, id);
      if (companionFeedsTip == null) {
        break missingId;
      }

      id = R.id.companion_feeds_title;
      TextView companionFeedsTitle = ViewBindings.findChildViewById(rootView, id);
      if (companionFeedsTitle == null) {
        break missingId;
      }

      // The root is cast here, between the title lookups and the default lookups, because the
      // child search skips the root view. Its position means a root of the wrong type is noticed
      // only after the first three ids are found.
      ConstraintLayout companionFeedsTitleLayout = (ConstraintLayout) rootView;

      id = R.id.default_action;
      TextView defaultAction = ViewBindings.findChildViewById(rootView, id);
      if (defaultAction == null) {
        break missingId;
      }

      id = R.id.default_img;
      ImageView defaultImg = ViewBindings.findChildViewById(rootView, id);
      if (defaultImg == null) {
        break missingId;
      }

      id = R.id.default_layout;
      ConstraintLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.default_title;
      TextView defaultTitle = ViewBindings.findChildViewById(rootView, id);
      if (defaultTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new LayoutCompanionFeedsTitleBinding((ConstraintLayout) rootView, companionFeedsAction,
          companionFeedsTip, companionFeedsTitle, companionFeedsTitleLayout, defaultAction,
          defaultImg, defaultLayout, defaultTitle, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
