/*
 * Holds typed references to the views of the activity_work_show layout, so callers reach each one
 * through a field instead of a lookup. Both inflate overloads build the view tree and pass its
 * root to bind, which looks up twenty-nine child views by id in a fixed order and throws as soon
 * as one lookup fails, naming that view. Only when every lookup succeeds does bind pass the root
 * and all the found views to the private constructor, so every instance has all of its fields set.
 * The fields are final, so a binding always refers to the tree it was built from.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.obviro.parent.R;
import com.obviro.parent.widgets.AudioLayout;
import com.bridelin.library.ShadowLayout;

public final class ActivityWorkShowBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; it is not looked up by id, and getRoot hands
   * out this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivWorkShow;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final AudioLayout multiAudioLayout;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final RelativeLayout rlStar;

  @NonNull
  public final RecyclerView rvLike;

  @NonNull
  public final AudioLayout singleAudioLayout;

  @NonNull
  public final ShadowLayout slWorkshow;

  @NonNull
  public final LottieAnimationView starAnim;

  /**
   * A ViewStub removes itself from the hierarchy when it is inflated, so after that this field
   * still points at the stub, not at the view that replaced it.
   */
  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHappenedAt;

  @NonNull
  public final TextView tvList;

  @NonNull
  public final TextView tvNoDataTips;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvPublishNoData;

  @NonNull
  public final TextView tvStar;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so only bind calls it, and only after every lookup returned a view, which is why no
   * parameter may be null. Parameters are matched by position, so the order here must agree with
   * the argument list in bind.
   */
  private ActivityWorkShowBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout contentLayout, @NonNull SquareImageView finishPage,
      @NonNull ImageView ivEdit, @NonNull ImageView ivWorkShow, @NonNull LinearLayout llBottom,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llNoData,
      @NonNull AudioLayout multiAudioLayout, @NonNull TextView pageTitle,
      @NonNull ProgressBar progress, @NonNull RecyclerView recyclerview,
      @NonNull RelativeLayout rlStar, @NonNull RecyclerView rvLike,
      @NonNull AudioLayout singleAudioLayout, @NonNull ShadowLayout slWorkshow,
      @NonNull LottieAnimationView starAnim, @NonNull ViewStub stubNoInternet,
      @NonNull ScrollView svContent, @NonNull Toolbar toolbar, @NonNull TextView tvAction,
      @NonNull TextView tvContent, @NonNull TextView tvHappenedAt, @NonNull TextView tvList,
      @NonNull TextView tvNoDataTips, @NonNull TextView tvPublish,
      @NonNull TextView tvPublishNoData, @NonNull TextView tvStar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.contentLayout = contentLayout;
    this.finishPage = finishPage;
    this.ivEdit = ivEdit;
    this.ivWorkShow = ivWorkShow;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.llNoData = llNoData;
    this.multiAudioLayout = multiAudioLayout;
    this.pageTitle = pageTitle;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.rlStar = rlStar;
    this.rvLike = rvLike;
    this.singleAudioLayout = singleAudioLayout;
    this.slWorkshow = slWorkshow;
    this.starAnim = starAnim;
    this.stubNoInternet = stubNoInternet;
    this.svContent = svContent;
    this.toolbar = toolbar;
    this.tvAction = tvAction;
    this.tvContent = tvContent;
    this.tvHappenedAt = tvHappenedAt;
    this.tvList = tvList;
    this.tvNoDataTips = tvNoDataTips;
    this.tvPublish = tvPublish;
    this.tvPublishNoData = tvPublishNoData;
    this.tvStar = tvStar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root on every call; no new view is made.
    return rootView;
  }

  @NonNull
  public static ActivityWorkShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no ViewGroup to build layout params for, so the root
    // gets no LayoutParams from its XML layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching LayoutParams for the root.
    // attachToRoot is false so that the call returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.activity_work_show, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws here, the root has already been added to parent whenever attachToParent was
    // true.
    return bind(root);
  }

  @NonNull
  public static ActivityWorkShowBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that its last value survives the break and names the
    // view whose lookup failed.
    int id;
    // Each failed lookup breaks out of this block to the throw below; the only other way out is
    // the return at its end.
    missingId: {
      id = R.id.appbar;
      // findChildViewById searches below rootView, not rootView itself; if rootView is not a
      // ViewGroup, every lookup yields null and this first id, appbar, is the one reported.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_layout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_work_show;
      ImageView ivWorkShow = ViewBindings.findChildViewById(rootView, id);
      if (ivWorkShow == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.multi_audio_layout;
      AudioLayout multiAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (multiAudioLayout == null) {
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

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.rl_star;
      RelativeLayout rlStar = ViewBindings.findChildViewById(rootView, id);
      if (rlStar == null) {
        break missingId;
      }

      id = R.id.rv_like;
      RecyclerView rvLike = ViewBindings.findChildViewById(rootView, id);
      if (rvLike == null) {
        break missingId;
      }

      id = R.id.single_audio_layout;
      AudioLayout singleAudioLayout = ViewBindings.findChildViewById(rootView, id);
      if (singleAudioLayout == null) {
        break missingId;
      }

      id = R.id.sl_workshow;
      ShadowLayout slWorkshow = ViewBindings.findChildViewById(rootView, id);
      if (slWorkshow == null) {
        break missingId;
      }

      id = R.id.star_anim;
      LottieAnimationView starAnim = ViewBindings.findChildViewById(rootView, id);
      if (starAnim == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      // A stub that has already been inflated is no longer in the tree, so binding such a tree
      // fails here unless another view carries the same id.
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if every view up to toolbar is found but tv_action is absent, id still holds
      // R.id.tv_action at the break, the views found so far are dropped, and the message names
      // tv_action.
      id = R.id.tv_action;
      TextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_happened_at;
      TextView tvHappenedAt = ViewBindings.findChildViewById(rootView, id);
      if (tvHappenedAt == null) {
        break missingId;
      }

      id = R.id.tv_list;
      TextView tvList = ViewBindings.findChildViewById(rootView, id);
      if (tvList == null) {
        break missingId;
      }

      id = R.id.tv_no_data_tips;
      TextView tvNoDataTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoDataTips == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_publish_no_data;
      TextView tvPublishNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishNoData == null) {
        break missingId;
      }

      id = R.id.tv_star;
      TextView tvStar = ViewBindings.findChildViewById(rootView, id);
      if (tvStar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, and it throws ClassCastException if the
      // layout's root is not a ConstraintLayout. Several arguments share a type, such as the ten
      // TextViews, so swapping two of them would still compile but wire the wrong views.
      return new ActivityWorkShowBinding((ConstraintLayout) rootView, appbar, contentLayout,
          finishPage, ivEdit, ivWorkShow, llBottom, llContent, llNoData, multiAudioLayout,
          pageTitle, progress, recyclerview, rlStar, rvLike, singleAudioLayout, slWorkshow,
          starAnim, stubNoInternet, svContent, toolbar, tvAction, tvContent, tvHappenedAt, tvList,
          tvNoDataTips, tvPublish, tvPublishNoData, tvStar, tvTitle);
    }
    // Turns the numeric id into its resource name, e.g. com.obviro.parent:id/tv_title, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing view is reported even when several are absent: the one checked first in the
    // order above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
