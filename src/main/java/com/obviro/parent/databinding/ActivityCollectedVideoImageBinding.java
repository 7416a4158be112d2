/*
 * Binds the views of the activity_collected_video_image layout to typed fields. inflate turns that
 * layout into a view tree and passes its root to bind. bind looks up thirteen child views by id,
 * in field order, and hands them with the root to the private constructor. If any id is absent,
 * bind throws a NullPointerException that names the first missing view, so an instance exists only
 * when every field holds a view. The fields are final and set once, so a binding stays tied to the
 * tree it was made from.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.library.widgets.bubble.BubbleTextView;
import com.obviro.parent.R;

public final class ActivityCollectedVideoImageBinding implements ViewBinding {
  /**
   * Top view of the inflated tree. bind casts it to ConstraintLayout, so the layout's root element
   * must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final View blankView;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final LinearLayout goToGrowthBookLayout;

  @NonNull
  public final RecyclerView imageList;

  @NonNull
  public final NestedScrollView imagesLayout;

  @NonNull
  public final TextView noDataLayout;

  @NonNull
  public final BubbleTextView openBookShelfGuide;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView playVideo;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final FrameLayout videoLayout;

  /**
   * Private, so bind is the only caller, and it passes only views that have already passed their
   * null checks.
   */
  private ActivityCollectedVideoImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull View blankView,
      @NonNull SquareImageView finishPage, @NonNull LinearLayout goToGrowthBookLayout,
      @NonNull RecyclerView imageList, @NonNull NestedScrollView imagesLayout,
      @NonNull TextView noDataLayout, @NonNull BubbleTextView openBookShelfGuide,
      @NonNull TextView pageTitle, @NonNull ImageView playVideo, @NonNull Toolbar toolbar,
      @NonNull ImageView videoCover, @NonNull FrameLayout videoLayout) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.blankView = blankView;
    this.finishPage = finishPage;
    this.goToGrowthBookLayout = goToGrowthBookLayout;
    this.imageList = imageList;
    this.imagesLayout = imagesLayout;
    this.noDataLayout = noDataLayout;
    this.openBookShelfGuide = openBookShelfGuide;
    this.pageTitle = pageTitle;
    this.playVideo = playVideo;
    this.toolbar = toolbar;
    this.videoCover = videoCover;
    this.videoLayout = videoLayout;
  }

  /**
   * Returns the root that bind received, already typed as ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectedVideoImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout params are not generated from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectedVideoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. parent, when given, only supplies layout params, and
    // the next step does the attaching. With attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_collected_video_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attachToParent was true and a lookup then fails, the tree has already been added to
    // parent before the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectedVideoImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every lookup breaks out of this block on null, and falling out leaves id set to the view
    // that was missing. Lookups run in field order, so only the first absent view is reported.
    // Example: a layout lacking video_cover passes the first eleven lookups and breaks at the
    // twelfth, so the message carries video_cover's resource name.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById returns the result typed to this variable. If the layout holds another
      // class at this id, the assignment throws ClassCastException instead of breaking out.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.blank_view;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.go_to_growth_book_layout;
      LinearLayout goToGrowthBookLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToGrowthBookLayout == null) {
        break missingId;
      }

      id = R.id.image_list;
      RecyclerView imageList = ViewBindings.findChildViewById(rootView, id);
      if (imageList == null) {
        break missingId;
      }

      id = R.id.images_layout;
      NestedScrollView imagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (imagesLayout == null) {
        break missingId;
      }

      id = R.id.no_data_layout;
      TextView noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }

      id = R.id.open_book_shelf_guide;
      BubbleTextView openBookShelfGuide = ViewBindings.findChildViewById(rootView, id);
      if (openBookShelfGuide == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.play_video;
      ImageView playVideo = ViewBindings.findChildViewById(rootView, id);
      if (playVideo == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      id = R.id.video_layout;
      FrameLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups found a view. The cast of rootView throws
      // ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityCollectedVideoImageBinding((ConstraintLayout) rootView, appbarLayout,
          blankView, finishPage, goToGrowthBookLayout, imageList, imagesLayout, noDataLayout,
          openBookShelfGuide, pageTitle, playVideo, toolbar, videoCover, videoLayout);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
