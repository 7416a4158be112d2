/*
 * Binds seven views of one layout to final fields, resolved once by ID. Inflating always goes
 * through bind, which checks each ID in turn and throws on the first one that is absent. On
 * success, getRoot hands back the bound ConstraintLayout.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.parent.R;

public final class ActivityBindAccessCardResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like the other public fields, never null once bind has returned; a view missing from the
   * layout makes bind throw instead.
   */
  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBindCardResult;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBindCardResult;

  @NonNull
  public final TextView tvBindCardTips;

  private ActivityBindAccessCardResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull ImageView ivBindCardResult,
      @NonNull TextView pageTitle, @NonNull Button submit, @NonNull Toolbar toolbar,
      @NonNull TextView tvBindCardResult, @NonNull TextView tvBindCardTips) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.ivBindCardResult = ivBindCardResult;
    this.pageTitle = pageTitle;
    this.submit = submit;
    this.toolbar = toolbar;
    this.tvBindCardResult = tvBindCardResult;
    this.tvBindCardTips = tvBindCardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindAccessCardResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccessCardResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the return value is the layout root itself; attaching
    // happens below, and a true flag then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_bind_access_card_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccessCardResultBinding bind(@NonNull View rootView) {
    // Each lookup leaves id set, so the first missing view can be reported below.
    int id;
    missingId: {
      // The first lookup to return null breaks out with id still naming that view. appbar is
      // checked first and tv_bind_card_tips last, so if both are missing only appbar is reported.
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.iv_bind_card_result;
      ImageView ivBindCardResult = ViewBindings.findChildViewById(rootView, id);
      if (ivBindCardResult == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_bind_card_result;
      TextView tvBindCardResult = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCardResult == null) {
        break missingId;
      }

      id = R.id.tv_bind_card_tips;
      TextView tvBindCardTips = ViewBindings.findChildViewById(rootView, id);
      if (tvBindCardTips == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityBindAccessCardResultBinding((ConstraintLayout) rootView, appbar,
          ivBindCardResult, pageTitle, submit, toolbar, tvBindCardResult, tvBindCardTips);
    }
    // Resolves the failing numeric ID to its resource name for the message; for example, when only
    // tv_bind_card_tips is absent, the message ends with that entry's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
