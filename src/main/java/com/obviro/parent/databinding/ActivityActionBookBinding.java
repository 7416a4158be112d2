/*
 * Wraps the views of the activity_action_book layout, whose top-level ConstraintLayout is also
 * exposed as pageLayout, into final fields. inflate builds the tree and hands its root to bind,
 * which searches thirteen child ids in turn and throws on the first one not found, naming it. The
 * root is not searched for but cast directly and stored twice, as the private root and as the
 * public pageLayout field. Once built, the binding only holds these references.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.PhotoViewPager;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.library.widgets.bubble.BubbleTextView;
import com.obviro.parent.R;

public final class ActivityActionBookBinding implements ViewBinding {
  /**
   * Same object as pageLayout; both come from casting the root given to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBook;

  @NonNull
  public final BubbleTextView collectImageGuide;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SquareImageView finishActionBook;

  @NonNull
  public final FrameLayout flGrowthBook;

  @NonNull
  public final SquareImageView ivGrowthBook;

  @NonNull
  public final BubbleTextView openCollectedImagePageGuide;

  /**
   * Not a child: bind assigns the root itself here, so this field and getRoot return one object.
   */
  @NonNull
  public final ConstraintLayout pageLayout;

  @NonNull
  public final PhotoViewPager photoPager;

  @NonNull
  public final TextView previewMediaAction;

  @NonNull
  public final RecyclerView thumbnailActionBook;

  @NonNull
  public final TextView titleActionBook;

  @NonNull
  public final FrameLayout toolbarActionBook;

  @NonNull
  public final TextView tvCollectedCount;

  /**
   * Private; bind is its only caller, after all thirteen lookups return non-null.
   */
  private ActivityActionBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBook, @NonNull BubbleTextView collectImageGuide,
      @NonNull ConstraintLayout contentLayout, @NonNull SquareImageView finishActionBook,
      @NonNull FrameLayout flGrowthBook, @NonNull SquareImageView ivGrowthBook,
      @NonNull BubbleTextView openCollectedImagePageGuide, @NonNull ConstraintLayout pageLayout,
      @NonNull PhotoViewPager photoPager, @NonNull TextView previewMediaAction,
      @NonNull RecyclerView thumbnailActionBook, @NonNull TextView titleActionBook,
      @NonNull FrameLayout toolbarActionBook, @NonNull TextView tvCollectedCount) {
    this.rootView = rootView;
    this.actionBook = actionBook;
    this.collectImageGuide = collectImageGuide;
    this.contentLayout = contentLayout;
    this.finishActionBook = finishActionBook;
    this.flGrowthBook = flGrowthBook;
    this.ivGrowthBook = ivGrowthBook;
    this.openCollectedImagePageGuide = openCollectedImagePageGuide;
    this.pageLayout = pageLayout;
    this.photoPager = photoPager;
    this.previewMediaAction = previewMediaAction;
    this.thumbnailActionBook = thumbnailActionBook;
    this.titleActionBook = titleActionBook;
    this.toolbarActionBook = toolbarActionBook;
    this.tvCollectedCount = tvCollectedCount;
  }

  /**
   * Returns the root, identical to pageLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityActionBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActionBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; a given parent only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_action_book, parent, false);
    // parent must be non-null here, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding the thirteen ids among its descendants; otherwise
   * a ClassCastException or the NullPointerException below ends the call.
   */
  @NonNull
  public static ActivityActionBookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break carries the failing id out; the root cast partway
    // through sets no id and cannot cause a break.
    missingId: {
      id = R.id.action_book;
      // findChildViewById skips the root and checks its descendants; a found view of another class
      // throws ClassCastException on assignment.
      TextView actionBook = ViewBindings.findChildViewById(rootView, id);
      if (actionBook == null) {
        break missingId;
      }

      id = R.id.collect_image_guide;
      BubbleTextView collectImageGuide = ViewBindings.findChildViewById(rootView, id);
      if (collectImageGuide == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_action_book;
      SquareImageView finishActionBook = ViewBindings.findChildViewById(rootView, id);
      if (finishActionBook == null) {
        break missingId;
      }

      id = R.id.fl_growth_book;
      FrameLayout flGrowthBook = ViewBindings.findChildViewById(rootView, id);
      if (flGrowthBook == null) {
        break missingId;
      }

      id = R.id.iv_growth_book;
      SquareImageView ivGrowthBook = ViewBindings.findChildViewById(rootView, id);
      if (ivGrowthBook == null) {
        break missingId;
      }

      id = R.id.open_collected_image_page_guide;
      BubbleTextView openCollectedImagePageGuide = ViewBindings.findChildViewById(rootView, id);
      if (openCollectedImagePageGuide == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, since the root is not among the views
      // findChildViewById searches; a root that is not a ConstraintLayout fails here only after
      // the first seven lookups succeed.
      ConstraintLayout pageLayout = (ConstraintLayout) rootView;

      id = R.id.photo_pager;
      PhotoViewPager photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      id = R.id.preview_media_action;
      TextView previewMediaAction = ViewBindings.findChildViewById(rootView, id);
      if (previewMediaAction == null) {
        break missingId;
      }

      id = R.id.thumbnail_action_book;
      RecyclerView thumbnailActionBook = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailActionBook == null) {
        break missingId;
      }

      id = R.id.title_action_book;
      TextView titleActionBook = ViewBindings.findChildViewById(rootView, id);
      if (titleActionBook == null) {
        break missingId;
      }

      id = R.id.toolbar_action_book;
      FrameLayout toolbarActionBook = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionBook == null) {
        break missingId;
      }

      id = R.id.tv_collected_count;
      TextView tvCollectedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectedCount == null) {
        break missingId;
      }

      // The root appears twice, once as the private root and once as pageLayout; this cast cannot
      // fail because the same cast already succeeded above.
      return new ActivityActionBookBinding((ConstraintLayout) rootView, actionBook,
          collectImageGuide, contentLayout, finishActionBook, flGrowthBook, ivGrowthBook,
          openCollectedImagePageGuide, pageLayout, photoPager, previewMediaAction, thumbnailActionBook,
          titleActionBook, toolbarActionBook, tvCollectedCount);
    }
    // With open_collected_image_page_guide missing, id is R.id.open_collected_image_page_guide, so
    // the message ends in id/open_collected_image_page_guide and the later ids are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Uncaught here, so it propagates through either inflate method.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
