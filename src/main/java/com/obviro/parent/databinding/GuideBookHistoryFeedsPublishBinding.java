/*
 * Binds the guide_book_history_feeds_publish layout, a LinearLayout root holding a bubble layout,
 * a line image, a content ConstraintLayout and two text views. The inflate overloads create the
 * tree, optionally attach it, and pass the root to bind. bind resolves the five children in a
 * fixed order and constructs the binding only if every one exists. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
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

import com.obviro.library.widgets.bubble.BubbleLayout;
import com.obviro.parent.R;

public final class GuideBookHistoryFeedsPublishBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ConstraintLayout llGuideBookHistoryFeedContent;

  @NonNull
  public final TextView tvChangeTime;

  @NonNull
  public final TextView tvPublishHistoryFeedGuideContent;

  private GuideBookHistoryFeedsPublishBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ImageView ivLine,
      @NonNull ConstraintLayout llGuideBookHistoryFeedContent, @NonNull TextView tvChangeTime,
      @NonNull TextView tvPublishHistoryFeedGuideContent) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivLine = ivLine;
    this.llGuideBookHistoryFeedContent = llGuideBookHistoryFeedContent;
    this.tvChangeTime = tvChangeTime;
    this.tvPublishHistoryFeedGuideContent = tvPublishHistoryFeedGuideContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBookHistoryFeedsPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and unparented, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBookHistoryFeedsPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_book_history_feeds_publish, parent, false);
    // Attachment is done here by addView rather than by the inflater, so inflate still returns the
    // layout's own root for bind. A true flag with a null parent throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBookHistoryFeedsPublishBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      // Order matters only for error reporting. If both the content layout and tv_change_time are
      // absent, the message names ll_guide_book_history_feed_content because it is checked first.
      id = R.id.ll_guide_book_history_feed_content;
      ConstraintLayout llGuideBookHistoryFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (llGuideBookHistoryFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_change_time;
      TextView tvChangeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTime == null) {
        break missingId;
      }

      id = R.id.tv_publish_history_feed_guide_content;
      TextView tvPublishHistoryFeedGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishHistoryFeedGuideContent == null) {
        break missingId;
      }

      // Returns only after all five lookups succeed. The cast to LinearLayout then throws a
      // ClassCastException if the root has another type.
      return new GuideBookHistoryFeedsPublishBinding((LinearLayout) rootView, bubbleLayout, ivLine,
          llGuideBookHistoryFeedContent, tvChangeTime, tvPublishHistoryFeedGuideContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
