/*
 * Holds direct references to twenty views of one screen layout, each looked up once by ID so
 * callers never repeat findViewById. Both inflate overloads build the view tree and pass its root
 * to bind. bind resolves every ID in a fixed order and either constructs the binding or throws,
 * naming the first ID it could not find. A built binding never changes: every field is final and
 * set only by the private constructor, and getRoot returns the same root that was bound.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityBindAccessCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and non-null on a built binding, because bind returns only
   * after each of its lookups has succeeded.
   */
  @NonNull
  public final TextView accessCardNumber;

  @NonNull
  public final TextView accessCardNumberSample;

  @NonNull
  public final TextView addAccessCardTips;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final TextView currentBindBaby;

  @NonNull
  public final TextView currentKindergarten;

  @NonNull
  public final ImageView deleteAccessCardNumber;

  @NonNull
  public final View dividerLine1;

  @NonNull
  public final View dividerLine2;

  @NonNull
  public final View dividerLine3;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivAccessCard;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final ImageView scanQrCode;

  @NonNull
  public final Button submit;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccessCardNumber;

  @NonNull
  public final TextView tvCurrentBindBaby;

  @NonNull
  public final TextView tvCurrentKindergarten;

  /**
   * Private, so bind is the only way to build an instance. The argument order must match the call
   * at the end of bind: many parameters share the TextView or ImageView type, so a swap would
   * still compile.
   */
  private ActivityBindAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accessCardNumber, @NonNull TextView accessCardNumberSample,
      @NonNull TextView addAccessCardTips, @NonNull AppBarLayout appbar,
      @NonNull TextView currentBindBaby, @NonNull TextView currentKindergarten,
      @NonNull ImageView deleteAccessCardNumber, @NonNull View dividerLine1,
      @NonNull View dividerLine2, @NonNull View dividerLine3, @NonNull SquareImageView finishPage,
      @NonNull ImageView ivAccessCard, @NonNull ProgressBar loading, @NonNull TextView pageTitle,
      @NonNull ImageView scanQrCode, @NonNull Button submit, @NonNull Toolbar toolbar,
      @NonNull TextView tvAccessCardNumber, @NonNull TextView tvCurrentBindBaby,
      @NonNull TextView tvCurrentKindergarten) {
    this.rootView = rootView;
    this.accessCardNumber = accessCardNumber;
    this.accessCardNumberSample = accessCardNumberSample;
    this.addAccessCardTips = addAccessCardTips;
    this.appbar = appbar;
    this.currentBindBaby = currentBindBaby;
    this.currentKindergarten = currentKindergarten;
    this.deleteAccessCardNumber = deleteAccessCardNumber;
    this.dividerLine1 = dividerLine1;
    this.dividerLine2 = dividerLine2;
    this.dividerLine3 = dividerLine3;
    this.finishPage = finishPage;
    this.ivAccessCard = ivAccessCard;
    this.loading = loading;
    this.pageTitle = pageTitle;
    this.scanQrCode = scanQrCode;
    this.submit = submit;
    this.toolbar = toolbar;
    this.tvAccessCardNumber = tvAccessCardNumber;
    this.tvCurrentBindBaby = tvCurrentBindBaby;
    this.tvCurrentKindergarten = tvCurrentKindergarten;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is inflated without a container's layout params
   * and is left detached.
   */
  @NonNull
  public static ActivityBindAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root rather than the
    // parent, which is what bind needs; the parent only supplies layout params, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.activity_bind_access_card, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindAccessCardBinding bind(@NonNull View rootView) {
    // Each lookup leaves id set, so the first missing view can be reported below.
    int id;
    // Any failed lookup leaves this labeled block by break, skipping the return, so control
    // reaches the throw only when a view is missing.
    missingId: {
      id = R.id.access_card_number;
      // findChildViewById returns null when no view under rootView carries this ID. Its result
      // type is inferred from the assignment, so a view of another class with this ID fails with
      // ClassCastException rather than null.
      TextView accessCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (accessCardNumber == null) {
        break missingId;
      }

      // Lookups run in field order. If access_card_number is present and access_card_number_sample
      // is absent, id is left at R.id.access_card_number_sample, and the exception names that
      // resource.
      id = R.id.access_card_number_sample;
      TextView accessCardNumberSample = ViewBindings.findChildViewById(rootView, id);
      if (accessCardNumberSample == null) {
        break missingId;
      }

      id = R.id.add_access_card_tips;
      TextView addAccessCardTips = ViewBindings.findChildViewById(rootView, id);
      if (addAccessCardTips == null) {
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

      id = R.id.current_kindergarten;
      TextView currentKindergarten = ViewBindings.findChildViewById(rootView, id);
      if (currentKindergarten == null) {
        break missingId;
      }

      id = R.id.delete_access_card_number;
      ImageView deleteAccessCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccessCardNumber == null) {
        break missingId;
      }

      id = R.id.divider_line1;
      View dividerLine1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine1 == null) {
        break missingId;
      }

      id = R.id.divider_line2;
      View dividerLine2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine2 == null) {
        break missingId;
      }

      id = R.id.divider_line3;
      View dividerLine3 = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine3 == null) {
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

      id = R.id.scan_qr_code;
      ImageView scanQrCode = ViewBindings.findChildViewById(rootView, id);
      if (scanQrCode == null) {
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

      id = R.id.tv_access_card_number;
      TextView tvAccessCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCardNumber == null) {
        break missingId;
      }

      id = R.id.tv_current_bind_baby;
      TextView tvCurrentBindBaby = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentBindBaby == null) {
        break missingId;
      }

      id = R.id.tv_current_kindergarten;
      TextView tvCurrentKindergarten = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentKindergarten == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null. The cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new ActivityBindAccessCardBinding((ConstraintLayout) rootView, accessCardNumber,
          accessCardNumberSample, addAccessCardTips, appbar, currentBindBaby, currentKindergarten,
          deleteAccessCardNumber, dividerLine1, dividerLine2, dividerLine3, finishPage,
          ivAccessCard, loading, pageTitle, scanQrCode, submit, toolbar, tvAccessCardNumber,
          tvCurrentBindBaby, tvCurrentKindergarten);
    }
    // getResourceName turns the leftover numeric ID into its package:type/entry form so the
    // message is readable. The local may share the label's name because Java keeps labels and
    // variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers need no try block; a layout lacking a view fails here at bind time
    // instead of at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
