/*
 * Binds the guide_book_feeds_edit layout, rooted at a LinearLayout, to five typed fields: a bubble
 * layout, a line image, a content ConstraintLayout and two text views. inflate creates the tree
 * and passes its root to bind. bind resolves each child by id in declaration order and, if all are
 * present, hands them to the private constructor. The first missing id aborts with a
 * NullPointerException that names it. Instances never change after construction.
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

public final class GuideBookFeedsEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ConstraintLayout llGuideBookFeedContent;

  @NonNull
  public final TextView tvBookFeedGuideContent;

  @NonNull
  public final TextView tvKnow;

  private GuideBookFeedsEditBinding(@NonNull LinearLayout rootView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ImageView ivLine,
      @NonNull ConstraintLayout llGuideBookFeedContent, @NonNull TextView tvBookFeedGuideContent,
      @NonNull TextView tvKnow) {
    this.rootView = rootView;
    this.bubbleLayout = bubbleLayout;
    this.ivLine = ivLine;
    this.llGuideBookFeedContent = llGuideBookFeedContent;
    this.tvBookFeedGuideContent = tvBookFeedGuideContent;
    this.tvKnow = tvKnow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideBookFeedsEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideBookFeedsEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Without a parent, the inflater ignores the root's XML layout params. With one, they are
    // resolved, but the view is attached only when attachToParent is true.
    View root = inflater.inflate(R.layout.guide_book_feeds_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideBookFeedsEditBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      // These ids come from this app's R class, so bubble_layout and iv_line are the same ints
      // that GuideBookHistoryFeedsPublishBinding uses. Each lookup stays within the tree under
      // rootView.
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

      id = R.id.ll_guide_book_feed_content;
      ConstraintLayout llGuideBookFeedContent = ViewBindings.findChildViewById(rootView, id);
      if (llGuideBookFeedContent == null) {
        break missingId;
      }

      id = R.id.tv_book_feed_guide_content;
      TextView tvBookFeedGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (tvBookFeedGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      // Reached only when all five views were found. The LinearLayout cast happens last, so a
      // wrong root type surfaces as a ClassCastException, not as a missing id.
      return new GuideBookFeedsEditBinding((LinearLayout) rootView, bubbleLayout, ivLine,
          llGuideBookFeedContent, tvBookFeedGuideContent, tvKnow);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, so a missing
    // tv_know is reported by its name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
