/*
 * Holds typed references to every view with an id in the fragment_growup_book layout so callers
 * reach them without their own lookups. A caller either inflates the layout through one of the
 * inflate methods, which hand the new root to bind, or passes an already-inflated root straight to
 * bind. bind resolves each child in a fixed order, wraps the no-internet include in its own nested
 * binding, and only then calls the private constructor, so an instance exists only when every
 * listed view was found. The root must be a ConstraintLayout, since bind casts it to that type.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.library.widgets.bubble.BubbleLayout;
import com.obviro.parent.R;
import com.obviro.parent.widgets.ObservableScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances do not change after construction: all fields are final and set once by the private
 * constructor, so a binding keeps pointing at the views it was built against even if the tree is
 * later changed.
 */
public final class FragmentGrowupBookBinding implements ViewBinding {
  /**
   * The inflated root itself, kept private and exposed through getRoot to meet the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView albumFeedList;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final BubbleLayout blSwipeGuide;

  @NonNull
  public final View bottomBorderView;

  @NonNull
  public final BubbleLayout bubbleLayout;

  @NonNull
  public final ConstraintLayout clGraduationBackground;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final FrameLayout flSwipeGuide;

  @NonNull
  public final ConstraintLayout graduationCardView;

  @NonNull
  public final ImageView icGraduationCardDefault;

  @NonNull
  public final ImageView ivGifGraduation;

  @NonNull
  public final ImageView ivNormalBackground;

  @NonNull
  public final LottieAnimationView lavSwipe;

  @NonNull
  public final LinearLayout llGraduationDocument;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final ObservableScrollView nsvLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Not a view but a nested binding over the included no-internet layout; its own fields give
   * access to that layout's children.
   */
  @NonNull
  public final DefaultNoInternetBinding stubNoInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View topBorderView;

  @NonNull
  public final TextView tvDocumentName;

  @NonNull
  public final TextView tvGraduationAction;

  @NonNull
  public final TextView tvTermInfo;

  @NonNull
  public final TextView tvTitleAction;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * it only stores references and does no lookups.
   */
  private FragmentGrowupBookBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView albumFeedList, @NonNull AppBarLayout appbarLayout,
      @NonNull BubbleLayout blSwipeGuide, @NonNull View bottomBorderView,
      @NonNull BubbleLayout bubbleLayout, @NonNull ConstraintLayout clGraduationBackground,
      @NonNull SquareImageView finishPage, @NonNull FrameLayout flSwipeGuide,
      @NonNull ConstraintLayout graduationCardView, @NonNull ImageView icGraduationCardDefault,
      @NonNull ImageView ivGifGraduation, @NonNull ImageView ivNormalBackground,
      @NonNull LottieAnimationView lavSwipe, @NonNull LinearLayout llGraduationDocument,
      @NonNull LinearLayout llGuide, @NonNull ObservableScrollView nsvLayout,
      @NonNull TextView pageTitle, @NonNull ProgressBar progress,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull DefaultNoInternetBinding stubNoInternet,
      @NonNull Toolbar toolbar, @NonNull View topBorderView, @NonNull TextView tvDocumentName,
      @NonNull TextView tvGraduationAction, @NonNull TextView tvTermInfo,
      @NonNull TextView tvTitleAction) {
    this.rootView = rootView;
    this.albumFeedList = albumFeedList;
    this.appbarLayout = appbarLayout;
    this.blSwipeGuide = blSwipeGuide;
    this.bottomBorderView = bottomBorderView;
    this.bubbleLayout = bubbleLayout;
    this.clGraduationBackground = clGraduationBackground;
    this.finishPage = finishPage;
    this.flSwipeGuide = flSwipeGuide;
    this.graduationCardView = graduationCardView;
    this.icGraduationCardDefault = icGraduationCardDefault;
    this.ivGifGraduation = ivGifGraduation;
    this.ivNormalBackground = ivNormalBackground;
    this.lavSwipe = lavSwipe;
    this.llGraduationDocument = llGraduationDocument;
    this.llGuide = llGuide;
    this.nsvLayout = nsvLayout;
    this.pageTitle = pageTitle;
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.stubNoInternet = stubNoInternet;
    this.toolbar = toolbar;
    this.topBorderView = topBorderView;
    this.tvDocumentName = tvDocumentName;
    this.tvGraduationAction = tvGraduationAction;
    this.tvTermInfo = tvTermInfo;
    this.tvTitleAction = tvTitleAction;
  }

  /**
   * Returns the same root view given to bind, the top of the tree every other field lives in.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentGrowupBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because the root is added
   * to it with addView and a null parent throws a NullPointerException there.
   */
  @NonNull
  public static FragmentGrowupBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build layout params suited to it, but always with attach
    // false; attaching is done by hand below so that root stays the layout's own root rather than
    // the parent, which inflating with attach true would return.
    View root = inflater.inflate(R.layout.fragment_growup_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view makes bind throw, so a half-built binding is never returned.
    return bind(root);
  }

  /**
   * Looks up each required child by id, stopping at the first that is missing. The id variable
   * always holds the id being checked, so when the labeled block is left early it names the absent
   * view; for example, if refresh_layout is absent, every earlier lookup succeeds, id is set to
   * R.id.refresh_layout, the null check breaks out, and the exception message carries that
   * resource's name. A root that is not a ConstraintLayout passes all lookups and then fails with
   * a ClassCastException at the constructor call.
   */
  @NonNull
  public static FragmentGrowupBookBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the error thrown below.
    int id;
    missingId: {
      id = R.id.album_feed_list;
      // findChildViewById searches below rootView at any depth, so views may sit inside nested
      // containers rather than being direct children.
      RecyclerView albumFeedList = ViewBindings.findChildViewById(rootView, id);
      if (albumFeedList == null) {
        break missingId;
      }

      id = R.id.appbar_layout;
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bl_swipe_guide;
      BubbleLayout blSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (blSwipeGuide == null) {
        break missingId;
      }

      id = R.id.bottom_border_view;
      View bottomBorderView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBorderView == null) {
        break missingId;
      }

      id = R.id.bubble_layout;
      BubbleLayout bubbleLayout = ViewBindings.findChildViewById(rootView, id);
      if (bubbleLayout == null) {
        break missingId;
      }

      id = R.id.cl_graduation_background;
      ConstraintLayout clGraduationBackground = ViewBindings.findChildViewById(rootView, id);
      if (clGraduationBackground == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.fl_swipe_guide;
      FrameLayout flSwipeGuide = ViewBindings.findChildViewById(rootView, id);
      if (flSwipeGuide == null) {
        break missingId;
      }

      id = R.id.graduation_card_view;
      ConstraintLayout graduationCardView = ViewBindings.findChildViewById(rootView, id);
      if (graduationCardView == null) {
        break missingId;
      }

      id = R.id.ic_graduation_card_default;
      ImageView icGraduationCardDefault = ViewBindings.findChildViewById(rootView, id);
      if (icGraduationCardDefault == null) {
        break missingId;
      }

      id = R.id.iv_gif_graduation;
      ImageView ivGifGraduation = ViewBindings.findChildViewById(rootView, id);
      if (ivGifGraduation == null) {
        break missingId;
      }

      id = R.id.iv_normal_background;
      ImageView ivNormalBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalBackground == null) {
        break missingId;
      }

      id = R.id.lav_swipe;
      LottieAnimationView lavSwipe = ViewBindings.findChildViewById(rootView, id);
      if (lavSwipe == null) {
        break missingId;
      }

      id = R.id.ll_graduation_document;
      LinearLayout llGraduationDocument = ViewBindings.findChildViewById(rootView, id);
      if (llGraduationDocument == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.nsv_layout;
      ObservableScrollView nsvLayout = ViewBindings.findChildViewById(rootView, id);
      if (nsvLayout == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The include is located as a plain View first so its absence is reported with this id, like
      // every other view.
      id = R.id.stub_no_internet;
      View stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }
      // Wraps the include's root in its own binding, built by DefaultNoInternetBinding.bind, and
      // that binding object, not the raw View, is what gets stored.
      DefaultNoInternetBinding binding_stubNoInternet = DefaultNoInternetBinding.bind(stubNoInternet);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_border_view;
      View topBorderView = ViewBindings.findChildViewById(rootView, id);
      if (topBorderView == null) {
        break missingId;
      }

      id = R.id.tv_document_name;
      TextView tvDocumentName = ViewBindings.findChildViewById(rootView, id);
      if (tvDocumentName == null) {
        break missingId;
      }

      id = R.id.tv_graduation_action;
      TextView tvGraduationAction = ViewBindings.findChildViewById(rootView, id);
      if (tvGraduationAction == null) {
        break missingId;
      }

      id = R.id.tv_term_info;
      TextView tvTermInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTermInfo == null) {
        break missingId;
      }

      id = R.id.tv_title_action;
      TextView tvTitleAction = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAction == null) {
        break missingId;
      }

      // Reached only after every lookup above returned non-null, so each @NonNull field really is
      // non-null.
      return new FragmentGrowupBookBinding((ConstraintLayout) rootView, albumFeedList, appbarLayout,
          blSwipeGuide, bottomBorderView, bubbleLayout, clGraduationBackground, finishPage,
          flSwipeGuide, graduationCardView, icGraduationCardDefault, ivGifGraduation,
          ivNormalBackground, lavSwipe, llGraduationDocument, llGuide, nsvLayout, pageTitle,
          progress, refreshLayout, binding_stubNoInternet, toolbar, topBorderView, tvDocumentName,
          tvGraduationAction, tvTermInfo, tvTitleAction);
    }
    // Only reached by a break, so id is the first missing one; getResourceName turns it into a
    // readable name of the form package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a caller catching only other exception types will not
    // intercept it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
