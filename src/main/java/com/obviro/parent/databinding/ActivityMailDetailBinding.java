/*
 * Wraps the view tree inflated from the activity_mail_detail layout in an object holding a typed
 * reference to nineteen identified child views plus the CoordinatorLayout root. Both inflate
 * overloads build the tree and pass it to bind, which looks each id up once in a fixed order. If
 * every lookup succeeds, bind hands all the views to the private constructor; otherwise it throws,
 * naming the first id it could not find. Callers then use getRoot as the screen's view and the
 * public fields to reach the children.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * The constructor is private, so instances come only from bind, and every field is final, so an
 * instance keeps pointing at the same view objects for its whole life.
 */
public final class ActivityMailDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; its CoordinatorLayout type relies on the cast made
   * in bind.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Each public field is set once from a lookup that bind has already checked for null, so none is
   * null on a built instance.
   */
  @NonNull
  public final LinearLayout anonymousInfoLayout;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final NestedScrollView nestview;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAnonymousDate;

  @NonNull
  public final TextView tvClazz;

  @NonNull
  public final TextView tvClazzFlag;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPhoneFlag;

  @NonNull
  public final TextView tvSender;

  @NonNull
  public final TextView tvSenderFlag;

  @NonNull
  public final TextView tvTitle;

  /**
   * Does no lookups or checks of its own. The argument order must match the call in bind exactly,
   * because many parameters share the TextView type and a swapped pair would still compile.
   */
  private ActivityMailDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout anonymousInfoLayout, @NonNull AppBarLayout appbar,
      @NonNull ConstraintLayout contentView, @NonNull SquareImageView finishPage,
      @NonNull ConstraintLayout infoLayout, @NonNull ProgressBar loading,
      @NonNull NestedScrollView nestview, @NonNull TextView pageTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvAnonymousDate, @NonNull TextView tvClazz, @NonNull TextView tvClazzFlag,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull TextView tvPhone,
      @NonNull TextView tvPhoneFlag, @NonNull TextView tvSender, @NonNull TextView tvSenderFlag,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.anonymousInfoLayout = anonymousInfoLayout;
    this.appbar = appbar;
    this.contentView = contentView;
    this.finishPage = finishPage;
    this.infoLayout = infoLayout;
    this.loading = loading;
    this.nestview = nestview;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
    this.tvAnonymousDate = tvAnonymousDate;
    this.tvClazz = tvClazz;
    this.tvClazzFlag = tvClazzFlag;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPhone = tvPhone;
    this.tvPhoneFlag = tvPhoneFlag;
    this.tvSender = tvSender;
    this.tvSenderFlag = tvSenderFlag;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from a parent, and it is left for the
    // caller to attach, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's LayoutParams for that parent
    // type. The false flag makes inflate return the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.activity_mail_detail, parent, false);
    // Attaching is done by hand after inflation. If attachToParent is true and parent is null,
    // addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws only once the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityMailDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step stores its id in id before searching, so after a break id still holds the failing
    // one. If only tv_title is absent, for example, the first eighteen lookups pass and id ends as
    // R.id.tv_title.
    missingId: {
      id = R.id.anonymous_info_layout;
      // findChildViewById searches below the root, not the root itself, and returns null at once
      // when the root is not a ViewGroup, so such a root fails right here. The return type is
      // inferred from the local variable, so a view of another class under this id raises
      // ClassCastException instead of reaching the null check.
      LinearLayout anonymousInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (anonymousInfoLayout == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.nestview;
      NestedScrollView nestview = ViewBindings.findChildViewById(rootView, id);
      if (nestview == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_anonymous_date;
      TextView tvAnonymousDate = ViewBindings.findChildViewById(rootView, id);
      if (tvAnonymousDate == null) {
        break missingId;
      }

      id = R.id.tv_clazz;
      TextView tvClazz = ViewBindings.findChildViewById(rootView, id);
      if (tvClazz == null) {
        break missingId;
      }

      id = R.id.tv_clazz_flag;
      TextView tvClazzFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvClazzFlag == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_flag;
      TextView tvPhoneFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneFlag == null) {
        break missingId;
      }

      id = R.id.tv_sender;
      TextView tvSender = ViewBindings.findChildViewById(rootView, id);
      if (tvSender == null) {
        break missingId;
      }

      id = R.id.tv_sender_flag;
      TextView tvSenderFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvSenderFlag == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all nineteen lookups succeed. A root that is not a
      // CoordinatorLayout but has every child therefore gives a ClassCastException rather than the
      // missing-view message.
      return new ActivityMailDetailBinding((CoordinatorLayout) rootView, anonymousInfoLayout,
          appbar, contentView, finishPage, infoLayout, loading, nestview, pageTitle, toolbar,
          tvAnonymousDate, tvClazz, tvClazzFlag, tvContent, tvDate, tvPhone, tvPhoneFlag, tvSender,
          tvSenderFlag, tvTitle);
    }
    // Turns the numeric id into its resource name for the message, e.g.
    // "com.obviro.parent:id/tv_title".
    String missingId = rootView.getResources().getResourceName(id);
    // Only one id is reported per call, even when several views are absent, because the block
    // exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
