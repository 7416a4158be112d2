/*
 * Holds typed references to the views of the screen shown when companion time ends, built from
 * R.layout.activity_finish_companion. The inflate overloads inflate that layout and pass its root
 * to bind. bind looks up each required id in a fixed order and throws on the first one missing.
 * parentView needs no lookup because it is the root itself. Once built, the binding is immutable
 * and exposes the root through getRoot.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.parent.R;

public final class ActivityFinishCompanionBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot typed as CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView bgAcr;

  /**
   * Typed as a plain View, so callers get only View methods on it unless they cast.
   */
  @NonNull
  public final View bgView;

  /**
   * A Lottie animation view; this binding only holds the reference and does not load or start any
   * animation.
   */
  @NonNull
  public final LottieAnimationView companionAnim;

  @NonNull
  public final ConstraintLayout companionBottomLayout;

  @NonNull
  public final ImageView companionImg;

  /**
   * The three EmojiAppCompatTextView fields are found by id like the other fields and need no
   * extra setup here.
   */
  @NonNull
  public final EmojiAppCompatTextView companionTimes;

  @NonNull
  public final EmojiAppCompatTextView companionTip;

  @NonNull
  public final EmojiAppCompatTextView companionTitle;

  @NonNull
  public final TextView companionViewCards;

  @NonNull
  public final TextView companionViewRecord;

  /**
   * The same object as rootView, so parentView and getRoot() always return one instance.
   */
  @NonNull
  public final CoordinatorLayout parentView;

  private ActivityFinishCompanionBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView bgAcr, @NonNull View bgView, @NonNull LottieAnimationView companionAnim,
      @NonNull ConstraintLayout companionBottomLayout, @NonNull ImageView companionImg,
      @NonNull EmojiAppCompatTextView companionTimes, @NonNull EmojiAppCompatTextView companionTip,
      @NonNull EmojiAppCompatTextView companionTitle, @NonNull TextView companionViewCards,
      @NonNull TextView companionViewRecord, @NonNull CoordinatorLayout parentView) {
    this.rootView = rootView;
    this.bgAcr = bgAcr;
    this.bgView = bgView;
    this.companionAnim = companionAnim;
    this.companionBottomLayout = companionBottomLayout;
    this.companionImg = companionImg;
    this.companionTimes = companionTimes;
    this.companionTip = companionTip;
    this.companionTitle = companionTitle;
    this.companionViewCards = companionViewCards;
    this.companionViewRecord = companionViewRecord;
    this.parentView = parentView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFinishCompanionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is created with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFinishCompanionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the returned view the layout root, which bind needs;
    // with true the parent would be returned instead.
    View root = inflater.inflate(R.layout.activity_finish_companion, parent, false);
    // A null parent combined with attachToParent true fails at addView, so attaching needs a real
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFinishCompanionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so after a break it names the view that was absent; if
    // companion_tip is missing, the six lookups before it have passed and the error names
    // companion_tip.
    missingId: {
      id = R.id.bg_acr;
      // findChildViewById searches the descendants of rootView and gives null when none has the
      // id.
      ImageView bgAcr = ViewBindings.findChildViewById(rootView, id);
      if (bgAcr == null) {
        break missingId;
      }

      id = R.id.bg_view;
      // Looked up as View, so any view type carrying this id satisfies the check.
      View bgView = ViewBindings.findChildViewById(rootView, id);
      if (bgView == null) {
        break missingId;
      }

      id = R.id.companion_anim;
      LottieAnimationView companionAnim = ViewBindings.findChildViewById(rootView, id);
      if (companionAnim == null) {
        break missingId;
      }

      id = R.id.companion_bottom_layout;
      ConstraintLayout companionBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (companionBottomLayout == null) {
        break missingId;
      }

      id = R.id.companion_img;
      ImageView companionImg = ViewBindings.findChildViewById(rootView, id);
      if (companionImg == null) {
        break missingId;
      }

      id = R.id.companion_times;
      EmojiAppCompatTextView companionTimes = ViewBindings.findChildViewById(rootView, id);
      if (companionTimes == null) {
        break missingId;
      }

      id = R.id.companion_tip;
      EmojiAppCompatTextView companionTip = ViewBindings.findChildViewById(rootView, id);
      if (companionTip == null) {
        break missingId;
      }

      id = R.id.companion_title;
      EmojiAppCompatTextView companionTitle = ViewBindings.findChildViewById(rootView, id);
      if (companionTitle == null) {
        break missingId;
      }

      id = R.id.companion_view_cards;
      TextView companionViewCards = ViewBindings.findChildViewById(rootView, id);
      if (companionViewCards == null) {
        break missingId;
      }

      id = R.id.companion_view_record;
      TextView companionViewRecord = ViewBindings.findChildViewById(rootView, id);
      if (companionViewRecord == null) {
        break missingId;
      }

      // The root itself serves as parentView, so there is no lookup or null check for it and it
      // can never cause the missing-view error; the cast still requires a CoordinatorLayout root.
      CoordinatorLayout parentView = (CoordinatorLayout) rootView;

      // rootView is passed twice, once cast again as the root and once as parentView, so both
      // fields refer to the same view.
      return new ActivityFinishCompanionBinding((CoordinatorLayout) rootView, bgAcr, bgView,
          companionAnim, companionBottomLayout, companionImg, companionTimes, companionTip,
          companionTitle, companionViewCards, companionViewRecord, parentView);
    }
    // Reached only after a break, so id is always the one that failed; its resource name goes into
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
