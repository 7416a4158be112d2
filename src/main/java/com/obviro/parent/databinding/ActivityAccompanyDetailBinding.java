/*
 * Holds typed references to the views of the activity_accompany_detail layout in final fields, so
 * callers need no repeated view lookups. Either inflate method builds the layout tree and passes
 * its root to bind, or a caller passes an already inflated root to bind directly. bind looks up
 * nineteen child ids in a fixed order and throws on the first one it cannot find, naming it. When
 * every id is found, bind hands the views to the private constructor, and the object then only
 * holds those references, which never change.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.parent.R;
import com.obviro.parent.ui.web.ScrollWebView;
import com.obviro.parent.widgets.RoundFrameLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityAccompanyDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as FrameLayout because bind casts the root it is given to
   * that class; it is private and reached through getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView accompanyBack;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View accompanyCover;

  @NonNull
  public final TextView accompanyDetailAction;

  @NonNull
  public final RoundFrameLayout accompanyDrawer;

  @NonNull
  public final LinearLayout accompanyDrawerLayout;

  @NonNull
  public final RecyclerView accompanyFeeds;

  @NonNull
  public final TextView accompanyGuide;

  @NonNull
  public final TextView accompanyGuideAction;

  @NonNull
  public final ImageView accompanyGuideImg;

  @NonNull
  public final FrameLayout accompanyGuideLayout;

  @NonNull
  public final ImageView accompanyLoading;

  @NonNull
  public final LinearLayout accompanyPreloadLayout;

  @NonNull
  public final SmartRefreshLayout accompanyRefresh;

  @NonNull
  public final TextView accompanyScrollTip;

  @NonNull
  public final FrameLayout accompanyTitleLayout;

  @NonNull
  public final FrameLayout accompanyWebLayout;

  @NonNull
  public final ScrollWebView accompanyWebView;

  @NonNull
  public final LottieAnimationView blessAnim;

  @NonNull
  public final TextView randomTip;

  /**
   * Private, so every instance comes from bind after all twenty views, the root plus nineteen
   * children, have been found; none is null at this point.
   */
  private ActivityAccompanyDetailBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView accompanyBack, @NonNull View accompanyCover,
      @NonNull TextView accompanyDetailAction, @NonNull RoundFrameLayout accompanyDrawer,
      @NonNull LinearLayout accompanyDrawerLayout, @NonNull RecyclerView accompanyFeeds,
      @NonNull TextView accompanyGuide, @NonNull TextView accompanyGuideAction,
      @NonNull ImageView accompanyGuideImg, @NonNull FrameLayout accompanyGuideLayout,
      @NonNull ImageView accompanyLoading, @NonNull LinearLayout accompanyPreloadLayout,
      @NonNull SmartRefreshLayout accompanyRefresh, @NonNull TextView accompanyScrollTip,
      @NonNull FrameLayout accompanyTitleLayout, @NonNull FrameLayout accompanyWebLayout,
      @NonNull ScrollWebView accompanyWebView, @NonNull LottieAnimationView blessAnim,
      @NonNull TextView randomTip) {
    this.rootView = rootView;
    this.accompanyBack = accompanyBack;
    this.accompanyCover = accompanyCover;
    this.accompanyDetailAction = accompanyDetailAction;
    this.accompanyDrawer = accompanyDrawer;
    this.accompanyDrawerLayout = accompanyDrawerLayout;
    this.accompanyFeeds = accompanyFeeds;
    this.accompanyGuide = accompanyGuide;
    this.accompanyGuideAction = accompanyGuideAction;
    this.accompanyGuideImg = accompanyGuideImg;
    this.accompanyGuideLayout = accompanyGuideLayout;
    this.accompanyLoading = accompanyLoading;
    this.accompanyPreloadLayout = accompanyPreloadLayout;
    this.accompanyRefresh = accompanyRefresh;
    this.accompanyScrollTip = accompanyScrollTip;
    this.accompanyTitleLayout = accompanyTitleLayout;
    this.accompanyWebLayout = accompanyWebLayout;
    this.accompanyWebView = accompanyWebView;
    this.blessAnim = blessAnim;
    this.randomTip = randomTip;
  }

  /**
   * Satisfies ViewBinding by returning the same root object given to the constructor, the view to
   * hand to setContentView or to add to a container.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for an unattached inflate: with a null parent the root gets no layout params from a
   * parent, and attachToParent false keeps the null parent out of addView.
   */
  @NonNull
  public static ActivityAccompanyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates, optionally adds the root to parent, then binds; parent must be non-null whenever
   * attachToParent is true, since addView is called on it.
   */
  @NonNull
  public static ActivityAccompanyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when a parent is given, so the inflater uses parent only
    // to build the root's layout params and returns the layout root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_accompany_detail, parent, false);
    // Attachment is done here by hand after inflation, so the returned binding still wraps the
    // layout root and not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also bind a root inflated elsewhere; the root must be a FrameLayout holding every id below
   * among its descendants, each with a compatible view class, or a ClassCastException or
   * NullPointerException follows.
   */
  @NonNull
  public static ActivityAccompanyDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The id is assigned before each search, so when a break happens the code after the block
    // knows which lookup failed; the return inside the block is reached only after all nineteen
    // lookups succeed.
    missingId: {
      id = R.id.accompany_back;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // result is cast to the declared type, so a view with this id but another class fails here
      // with ClassCastException.
      ImageView accompanyBack = ViewBindings.findChildViewById(rootView, id);
      if (accompanyBack == null) {
        break missingId;
      }

      id = R.id.accompany_cover;
      View accompanyCover = ViewBindings.findChildViewById(rootView, id);
      if (accompanyCover == null) {
        break missingId;
      }

      id = R.id.accompany_detail_action;
      TextView accompanyDetailAction = ViewBindings.findChildViewById(rootView, id);
      if (accompanyDetailAction == null) {
        break missingId;
      }

      id = R.id.accompany_drawer;
      RoundFrameLayout accompanyDrawer = ViewBindings.findChildViewById(rootView, id);
      if (accompanyDrawer == null) {
        break missingId;
      }

      id = R.id.accompany_drawer_layout;
      LinearLayout accompanyDrawerLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyDrawerLayout == null) {
        break missingId;
      }

      id = R.id.accompany_feeds;
      RecyclerView accompanyFeeds = ViewBindings.findChildViewById(rootView, id);
      if (accompanyFeeds == null) {
        break missingId;
      }

      id = R.id.accompany_guide;
      TextView accompanyGuide = ViewBindings.findChildViewById(rootView, id);
      if (accompanyGuide == null) {
        break missingId;
      }

      id = R.id.accompany_guide_action;
      TextView accompanyGuideAction = ViewBindings.findChildViewById(rootView, id);
      if (accompanyGuideAction == null) {
        break missingId;
      }

      id = R.id.accompany_guide_img;
      ImageView accompanyGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (accompanyGuideImg == null) {
        break missingId;
      }

      id = R.id.accompany_guide_layout;
      FrameLayout accompanyGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyGuideLayout == null) {
        break missingId;
      }

      id = R.id.accompany_loading;
      ImageView accompanyLoading = ViewBindings.findChildViewById(rootView, id);
      if (accompanyLoading == null) {
        break missingId;
      }

      id = R.id.accompany_preload_layout;
      LinearLayout accompanyPreloadLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyPreloadLayout == null) {
        break missingId;
      }

      id = R.id.accompany_refresh;
      SmartRefreshLayout accompanyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (accompanyRefresh == null) {
        break missingId;
      }

      id = R.id.accompany_scroll_tip;
      TextView accompanyScrollTip = ViewBindings.findChildViewById(rootView, id);
      if (accompanyScrollTip == null) {
        break missingId;
      }

      id = R.id.accompany_title_layout;
      FrameLayout accompanyTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyTitleLayout == null) {
        break missingId;
      }

      id = R.id.accompany_web_layout;
      FrameLayout accompanyWebLayout = ViewBindings.findChildViewById(rootView, id);
      if (accompanyWebLayout == null) {
        break missingId;
      }

      id = R.id.accompany_web_view;
      ScrollWebView accompanyWebView = ViewBindings.findChildViewById(rootView, id);
      if (accompanyWebView == null) {
        break missingId;
      }

      id = R.id.bless_anim;
      LottieAnimationView blessAnim = ViewBindings.findChildViewById(rootView, id);
      if (blessAnim == null) {
        break missingId;
      }

      id = R.id.random_tip;
      TextView randomTip = ViewBindings.findChildViewById(rootView, id);
      if (randomTip == null) {
        break missingId;
      }

      // Casts the root that was passed in rather than looking it up; a top-level view that is not
      // a FrameLayout throws here before any binding is returned.
      return new ActivityAccompanyDetailBinding((FrameLayout) rootView, accompanyBack,
          accompanyCover, accompanyDetailAction, accompanyDrawer, accompanyDrawerLayout,
          accompanyFeeds, accompanyGuide, accompanyGuideAction, accompanyGuideImg,
          accompanyGuideLayout, accompanyLoading, accompanyPreloadLayout, accompanyRefresh,
          accompanyScrollTip, accompanyTitleLayout, accompanyWebLayout, accompanyWebView, blessAnim,
          randomTip);
    }
    // Reached only through a break. Only the first missing id in lookup order is reported: if both
    // accompany_cover and random_tip are absent, getResourceName gives the
    // package:id/accompany_cover form and random_tip is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches it, so callers of either inflate method receive it as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
