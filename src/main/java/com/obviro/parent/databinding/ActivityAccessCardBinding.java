/*
 * Binds the access-card screen to typed view fields. `inflate` builds the view tree from
 * `R.layout.activity_access_card` and passes its root to `bind`, which looks up thirteen required
 * child ids under that root and then either constructs the binding or throws. Every reference is
 * final and set at construction, so a binding stays tied to the one tree it was made from.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.obviro.library.widgets.SquareImageView;
import com.obviro.parent.R;

/**
 * Once an instance exists every public field is non-null, because `bind` never reaches the
 * constructor while any lookup came back empty.
 */
public final class ActivityAccessCardBinding implements ViewBinding {
  /**
   * Holds the exact view handed to `bind`, cast to `ConstraintLayout`, so the layout's top element
   * has to be of that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accessCardNumber;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView currentBindBaby;

  @NonNull
  public final View dividerLine;

  /**
   * Typed as `SquareImageView` rather than `ImageView`, so the element with id `finish_page` must
   * be that class or a subclass, or `bind` fails on the assignment.
   */
  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivAccessCard;

  @NonNull
  public final ImageView ivRemoveAccessCard;

  @NonNull
  public final TextView kindergartenName;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCurrentBindBaby;

  @NonNull
  public final TextView tvRemoveAccessCard;

  /**
   * Private, so instances come only from `bind`, after each argument has been found.
   */
  private ActivityAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessCardNumber, @NonNull AppBarLayout appbar,
      @NonNull TextView currentBindBaby, @NonNull View dividerLine,
      @NonNull SquareImageView finishPage, @NonNull ImageView ivAccessCard,
      @NonNull ImageView ivRemoveAccessCard, @NonNull TextView kindergartenName,
      @NonNull ProgressBar loading, @NonNull TextView pageTitle, @NonNull Toolbar toolbar,
      @NonNull TextView tvCurrentBindBaby, @NonNull TextView tvRemoveAccessCard) {
    this.rootView = rootView;
    this.accessCardNumber = accessCardNumber;
    this.appbar = appbar;
    this.currentBindBaby = currentBindBaby;
    this.dividerLine = dividerLine;
    this.finishPage = finishPage;
    this.ivAccessCard = ivAccessCard;
    this.ivRemoveAccessCard = ivRemoveAccessCard;
    this.kindergartenName = kindergartenName;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.toolbar = toolbar;
    this.tvCurrentBindBaby = tvCurrentBindBaby;
    this.tvRemoveAccessCard = tvRemoveAccessCard;
  }

  /**
   * Returns the same object that was passed to `bind`, so showing it shows exactly the views these
   * fields point at.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root element's layout_ attributes have no `ViewGroup` to
   * build layout parameters from.
   */
  @NonNull
  public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `parent` is passed with `attachToRoot` false so the inflater can build layout parameters
    // that fit `parent`, while the actual adding is left to the step below.
    View root = inflater.inflate(R.layout.activity_access_card, parent, false);
    // A true flag requires a non-null `parent`, because `addView` is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order written and stop at the first absent id, so when several views are
   * missing only the earliest in that order is reported.
   */
  @NonNull
  public static ActivityAccessCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // `id` is reassigned before each lookup so that after a break it still holds the one that
      // failed, for example `R.id.loading` if only the progress bar is absent.
      id = R.id.access_card_number;
      TextView accessCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accessCardNumber == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.current_bind_baby;
      TextView currentBindBaby = ViewBindings.findChildViewById(rootView, id);
      if (currentBindBaby == null) {
        break missingId;
      }

      id = R.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_access_card;
      ImageView ivAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAccessCard == null) {
        break missingId;
      }

      id = R.id.iv_remove_access_card;
      ImageView ivRemoveAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (ivRemoveAccessCard == null) {
        break missingId;
      }

      id = R.id.kindergarten_name;
      TextView kindergartenName = ViewBindings.findChildViewById(rootView, id);
      if (kindergartenName == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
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

      id = R.id.tv_current_bind_baby;
      TextView tvCurrentBindBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindBaby == null) {
        break missingId;
      }

      id = R.id.tv_remove_access_card;
      TextView tvRemoveAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (tvRemoveAccessCard == null) {
        break missingId;
      }

      // If `rootView` is not a `ConstraintLayout` this cast throws `ClassCastException`, and it
      // does so only after all thirteen lookups have passed.
      return new ActivityAccessCardBinding((ConstraintLayout) rootView, accessCardNumber, appbar,
          currentBindBaby, dividerLine, finishPage, ivAccessCard, ivRemoveAccessCard,
          kindergartenName, loading, pageTitle, toolbar, tvCurrentBindBaby, tvRemoveAccessCard);
    }
    // `getResourceName` yields `package:type/entry`, so a missing loading view produces a message
    // ending in `id/loading`; an id with no resource name would make this call itself throw
    // `Resources.NotFoundException`.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
