/*
 * Binds the dialog_full_json_lottie layout, a ConstraintLayout holding a close ImageView and a
 * Lottie animation view. inflate creates the tree and delegates to bind. bind finds both children,
 * throws naming the first missing id, and otherwise stores them through the private constructor.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.obviro.parent.R;

public final class DialogFullJsonLottieBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivJsonClose;

  /**
   * The Lottie animation view for this layout. The view with id lav_json must be a
   * LottieAnimationView or subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LottieAnimationView lavJson;

  private DialogFullJsonLottieBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivJsonClose, @NonNull LottieAnimationView lavJson) {
    this.rootView = rootView;
    this.ivJsonClose = ivJsonClose;
    this.lavJson = lavJson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullJsonLottieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullJsonLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand so that root is the layout's root and not the parent. A null
    // parent with attachToParent true fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.dialog_full_json_lottie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullJsonLottieBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // iv_json_close is checked first. If both views are missing, the error names iv_json_close.
    missingId: {
      id = R.id.iv_json_close;
      ImageView ivJsonClose = ViewBindings.findChildViewById(rootView, id);
      if (ivJsonClose == null) {
        break missingId;
      }

      id = R.id.lav_json;
      LottieAnimationView lavJson = ViewBindings.findChildViewById(rootView, id);
      if (lavJson == null) {
        break missingId;
      }

      // The root is cast here, so bind on a tree whose root is not a ConstraintLayout throws
      // ClassCastException.
      return new DialogFullJsonLottieBinding((ConstraintLayout) rootView, ivJsonClose, lavJson);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
