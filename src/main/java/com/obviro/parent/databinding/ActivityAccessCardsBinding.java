/*
 * Gives typed access to twenty child views of `R.layout.activity_access_cards`, among them two
 * `RecyclerView`s, four `ConstraintLayout` containers, a loading bar, a mask view, a
 * `NestedScrollView` and a `ViewStub`. `inflate` creates the tree and hands its root to `bind`.
 * `bind` resolves every required id beneath that root and only then runs the private constructor,
 * so a partly filled binding never exists. The references are final, so one binding describes one
 * inflated tree for its whole life.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.obviro.parent.R;

/**
 * Every one of the twenty child views, the stub and the mask included, must be present in the tree
 * or `bind` fails.
 */
public final class ActivityAccessCardsBinding implements ViewBinding {
  /**
   * Same object as the view passed to `bind`; `getRoot` returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two `RecyclerView` fields are looked up by separate ids. Nothing here sets an adapter or
   * layout manager, so the owning screen has to supply both before any item can appear.
   */
  @NonNull
  public final RecyclerView accessCards;

  @NonNull
  public final RecyclerView accessFaces;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final SquareImageView finishPage;

  @NonNull
  public final ImageView ivAddAccessCard;

  @NonNull
  public final ImageView ivAddAccessFace;

  /**
   * The four `ConstraintLayout` fields are nested containers distinct from the root, even though
   * they share its class; each is found by its own id.
   */
  @NonNull
  public final ConstraintLayout layoutAccessCardAdd;

  @NonNull
  public final ConstraintLayout layoutAccessCardEmpty;

  @NonNull
  public final ConstraintLayout layoutAccessFaceAdd;

  @NonNull
  public final ConstraintLayout layoutAccessFaceEmpty;

  @NonNull
  public final LinearLayout llHik;

  @NonNull
  public final ProgressBar loading;

  /**
   * Typed as plain `View`, so any view class in the layout under id `mask` satisfies this lookup.
   */
  @NonNull
  public final View mask;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final NestedScrollView scrollContent;

  /**
   * A `ViewStub` leaves the hierarchy when inflated, so this field keeps pointing at the detached
   * stub, and the inflated content must be taken from what `inflate()` returns. Binding a tree
   * whose stub was already inflated fails at this id.
   */
  @NonNull
  public final ViewStub stubNoInternet;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAccessCredentialTitle;

  @NonNull
  public final TextView tvAddAccessCardText;

  @NonNull
  public final TextView tvAddAccessFaceText;

  /**
   * Private: its only caller is `bind`, once all twenty lookups have returned non-null views.
   */
  private ActivityAccessCardsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView accessCards, @NonNull RecyclerView accessFaces,
      @NonNull AppBarLayout appbar, @NonNull SquareImageView finishPage,
      @NonNull ImageView ivAddAccessCard, @NonNull ImageView ivAddAccessFace,
      @NonNull ConstraintLayout layoutAccessCardAdd, @NonNull ConstraintLayout layoutAccessCardEmpty,
      @NonNull ConstraintLayout layoutAccessFaceAdd,
      @NonNull ConstraintLayout layoutAccessFaceEmpty, @NonNull LinearLayout llHik,
      @NonNull ProgressBar loading, @NonNull View mask, @NonNull TextView pageTitle,
      @NonNull NestedScrollView scrollContent, @NonNull ViewStub stubNoInternet,
      @NonNull Toolbar toolbar, @NonNull TextView tvAccessCredentialTitle,
      @NonNull TextView tvAddAccessCardText, @NonNull TextView tvAddAccessFaceText) {
    this.rootView = rootView;
    this.accessCards = accessCards;
    this.accessFaces = accessFaces;
    this.appbar = appbar;
    this.finishPage = finishPage;
    this.ivAddAccessCard = ivAddAccessCard;
    this.ivAddAccessFace = ivAddAccessFace;
    this.layoutAccessCardAdd = layoutAccessCardAdd;
    this.layoutAccessCardEmpty = layoutAccessCardEmpty;
    this.layoutAccessFaceAdd = layoutAccessFaceAdd;
    this.layoutAccessFaceEmpty = layoutAccessFaceEmpty;
    this.llHik = llHik;
    this.loading = loading;
    this.mask = mask;
    this.pageTitle = pageTitle;
    this.scrollContent = scrollContent;
    this.stubNoInternet = stubNoInternet;
    this.toolbar = toolbar;
    this.tvAccessCredentialTitle = tvAccessCredentialTitle;
    this.tvAddAccessCardText = tvAddAccessCardText;
    this.tvAddAccessFaceText = tvAddAccessFaceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccessCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes get no
    // parent to build parameters from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccessCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving `parent` while passing false lets the inflater create parent-compatible layout
    // parameters. Adding the view is left to the next step, so both paths then go through `bind`.
    View root = inflater.inflate(R.layout.activity_access_cards, parent, false);
    // Needs a non-null `parent` whenever the flag is true, since `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the field order below and end at the first null, so only the earliest missing id
   * is named; when both `mask` and `toolbar` are gone, the message names `mask`.
   */
  @NonNull
  public static ActivityAccessCardsBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id and is reported below.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so a break leaves `id` pointing at the
      // failed lookup.
      id = R.id.access_cards;
      RecyclerView accessCards = ViewBindings.findChildViewById(rootView, id);
      if (accessCards == null) {
        break missingId;
      }

      id = R.id.access_faces;
      RecyclerView accessFaces = ViewBindings.findChildViewById(rootView, id);
      if (accessFaces == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.finish_page;
      SquareImageView finishPage = ViewBindings.findChildViewById(rootView, id);
      if (finishPage == null) {
        break missingId;
      }

      id = R.id.iv_add_access_card;
      ImageView ivAddAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccessCard == null) {
        break missingId;
      }

      id = R.id.iv_add_access_face;
      ImageView ivAddAccessFace = ViewBindings.findChildViewById(rootView, id);
      if (ivAddAccessFace == null) {
        break missingId;
      }

      id = R.id.layout_access_card_add;
      ConstraintLayout layoutAccessCardAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessCardAdd == null) {
        break missingId;
      }

      id = R.id.layout_access_card_empty;
      ConstraintLayout layoutAccessCardEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessCardEmpty == null) {
        break missingId;
      }

      id = R.id.layout_access_face_add;
      ConstraintLayout layoutAccessFaceAdd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessFaceAdd == null) {
        break missingId;
      }

      id = R.id.layout_access_face_empty;
      ConstraintLayout layoutAccessFaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutAccessFaceEmpty == null) {
        break missingId;
      }

      id = R.id.ll_hik;
      LinearLayout llHik = ViewBindings.findChildViewById(rootView, id);
      if (llHik == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.scroll_content;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.stub_no_internet;
      // Found only while the stub is still in the tree, so `bind` has to run before the stub is
      // inflated.
      ViewStub stubNoInternet = ViewBindings.findChildViewById(rootView, id);
      if (stubNoInternet == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_access_credential_title;
      TextView tvAccessCredentialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccessCredentialTitle == null) {
        break missingId;
      }

      id = R.id.tv_add_access_card_text;
      TextView tvAddAccessCardText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccessCardText == null) {
        break missingId;
      }

      id = R.id.tv_add_access_face_text;
      TextView tvAddAccessFaceText = ViewBindings.findChildViewById(rootView, id);
      if (tvAddAccessFaceText == null) {
        break missingId;
      }

      // Only reached with all twenty views in hand; the cast throws `ClassCastException` if the
      // bound root is not a `ConstraintLayout`.
      return new ActivityAccessCardsBinding((ConstraintLayout) rootView, accessCards, accessFaces,
          appbar, finishPage, ivAddAccessCard, ivAddAccessFace, layoutAccessCardAdd,
          layoutAccessCardEmpty, layoutAccessFaceAdd, layoutAccessFaceEmpty, llHik, loading, mask,
          pageTitle, scrollContent, stubNoInternet, toolbar, tvAccessCredentialTitle,
          tvAddAccessCardText, tvAddAccessFaceText);
    }
    // Turns the failing int id into its resource name, for example `package:id/stub_no_internet`,
    // so the `NullPointerException` message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
