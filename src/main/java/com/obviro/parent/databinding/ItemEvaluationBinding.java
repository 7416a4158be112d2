/*
 * Holds typed references to the ten child views of the R.layout.item_evaluation layout, whose root
 * is a ShadowView from the com.loopeer.shadow library. The inflate overloads inflate the layout
 * and pass its root to bind. bind looks up every child by ID in a fixed order and either builds
 * the binding or throws, naming the first ID it could not find. The children include two
 * ConstraintLayout containers, several text and image views, and two plain marker views.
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
import com.loopeer.shadow.ShadowView;

public final class ItemEvaluationBinding implements ViewBinding {
  /**
   * Typed as ShadowView because bind casts the inflated root to that class; getRoot returns it
   * under the same type.
   */
  @NonNull
  private final ShadowView rootView;

  @NonNull
  public final TextView itemCountAll;

  @NonNull
  public final TextView itemCountGood;

  /**
   * A ConstraintLayout found among the root's descendants, distinct from the root, which here is a
   * ShadowView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  @NonNull
  public final ImageView itemLevel;

  @NonNull
  public final ConstraintLayout itemStarLayout;

  @NonNull
  public final TextView itemTerm;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final TextView itemType;

  /**
   * Both marker fields are plain View references; bind requests no more specific type for them.
   */
  @NonNull
  public final View mark1;

  @NonNull
  public final View mark2;

  /**
   * Private; called only from bind once all ten lookups have returned non-null views.
   */
  private ItemEvaluationBinding(@NonNull ShadowView rootView, @NonNull TextView itemCountAll,
      @NonNull TextView itemCountGood, @NonNull ConstraintLayout itemLayout,
      @NonNull ImageView itemLevel, @NonNull ConstraintLayout itemStarLayout,
      @NonNull TextView itemTerm, @NonNull TextView itemTitle, @NonNull TextView itemType,
      @NonNull View mark1, @NonNull View mark2) {
    this.rootView = rootView;
    this.itemCountAll = itemCountAll;
    this.itemCountGood = itemCountGood;
    this.itemLayout = itemLayout;
    this.itemLevel = itemLevel;
    this.itemStarLayout = itemStarLayout;
    this.itemTerm = itemTerm;
    this.itemTitle = itemTitle;
    this.itemType = itemType;
    this.mark1 = mark1;
    this.mark2 = mark2;
  }

  @Override
  @NonNull
  public ShadowView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment false, the inflater returns the ShadowView root itself, which bind requires.
    // Attaching afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_evaluation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationBinding bind(@NonNull View rootView) {
    int id;
    // Each assignment to id comes before its lookup, so the failure path after this block can
    // always name the missing view.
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

      id = R.id.item_layout;
      ConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.item_level;
      ImageView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.item_star_layout;
      ConstraintLayout itemStarLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemStarLayout == null) {
        break missingId;
      }

      id = R.id.item_term;
      TextView itemTerm = ViewBindings.findChildViewById(rootView, id);
      if (itemTerm == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.item_type;
      TextView itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }

      // IDs mark_1 and mark_2 correspond to fields mark1 and mark2. These are the last two
      // lookups, so a missing marker is reported only after all eight earlier views were found.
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

      // Reached only if all ten views exist. A layout root that is not a ShadowView causes a
      // ClassCastException here.
      return new ItemEvaluationBinding((ShadowView) rootView, itemCountAll, itemCountGood,
          itemLayout, itemLevel, itemStarLayout, itemTerm, itemTitle, itemType, mark1, mark2);
    }
    // Example: if item_count_all and item_count_good are present but item_layout is absent, id is
    // R.id.item_layout. The message then names that resource, and item_level and the lookups after
    // it are never attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
