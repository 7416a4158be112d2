/*
 * Gives typed access to the five views of the evaluation start layout: two count texts, a level
 * image and two mark views. Inflation always goes through bind, which looks up each child in a
 * fixed order and builds the binding only if all five are found; otherwise it throws with the name
 * of the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

/** A view binding that supports inflation and binding into a {@link ConstraintLayout} root type. */
public final class CommonEvaluationStartLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCountAll;

  @NonNull
  public final TextView itemCountGood;

  @NonNull
  public final ImageView itemLevel;

  @NonNull
  public final View mark1;

  @NonNull
  public final View mark2;

  private CommonEvaluationStartLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCountAll, @NonNull TextView itemCountGood,
      @NonNull ImageView itemLevel, @NonNull View mark1, @NonNull View mark2) {
    this.rootView = rootView;
    this.itemCountAll = itemCountAll;
    this.itemCountGood = itemCountGood;
    this.itemLevel = itemLevel;
    this.mark1 = mark1;
    this.mark2 = mark2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonEvaluationStartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonEvaluationStartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root rather than the parent, which is
    // what bind must receive; the parent, if given, still sets layout params before the manual
    // addView.
    View root = inflater.inflate(R.layout.common_evaluation_start_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonEvaluationStartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup breaks out of this block on null, skipping the constructor; id is set before
    // every lookup so it always names the view that failed.
    missingId: {
      id = R.id.item_count_all;
      TextView itemCountAll = ViewBindings.findChildViewById(rootView, id);
      if (itemCountAll == null) {
        break missingId;
      }

      id = R.id.item_count_good;
      TextView itemCountGood = ViewBindings.findChildViewById(rootView, id);
      if (itemCountGood == null) {
        break missingId;
      }

      id = R.id.item_level;
      ImageView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      // For example, if both counts and the level image are found but mark_1 is not, the break
      // leaves id equal to R.id.mark_1 and the message names that resource, with mark_2 never
      // looked up.
      id = R.id.mark_1;
      View mark1 = ViewBindings.findChildViewById(rootView, id);
      if (mark1 == null) {
        break missingId;
      }

      id = R.id.mark_2;
      View mark2 = ViewBindings.findChildViewById(rootView, id);
      if (mark2 == null) {
        break missingId;
      }

      return new CommonEvaluationStartLayoutBinding((ConstraintLayout) rootView, itemCountAll,
          itemCountGood, itemLevel, mark1, mark2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
