/*
 * Holds typed references to the three child views of the item_access_card layout. inflate builds
 * the view tree from that layout and passes its root to bind. bind finds each required child by id
 * and creates the holder only when all three are found. Each field is final and set once in the
 * private constructor, so one holder always points at the views of a single tree.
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

public final class ItemAccessCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemAccessCard;

  @NonNull
  public final TextView itemCardNumber;

  @NonNull
  public final TextView itemKindergartenName;

  private ItemAccessCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemAccessCard, @NonNull TextView itemCardNumber,
      @NonNull TextView itemKindergartenName) {
    this.rootView = rootView;
    this.itemAccessCard = itemAccessCard;
    this.itemCardNumber = itemCardNumber;
    this.itemKindergartenName = itemKindergartenName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it. Attaching is done by
    // hand below. A null parent is fine when attachToParent is false, but throws a
    // NullPointerException at addView when it is true.
    View root = inflater.inflate(R.layout.item_access_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccessCardBinding bind(@NonNull View rootView) {
    // When a view is missing, id holds the id of the view that was not found.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view. Example:
    // if item_card_number is absent, the search stops there, item_kindergarten_name is never
    // checked, and the message ends with the resource name of item_card_number.
    missingId: {
      id = R.id.item_access_card;
      ImageView itemAccessCard = ViewBindings.findChildViewById(rootView, id);
      if (itemAccessCard == null) {
        break missingId;
      }

      id = R.id.item_card_number;
      TextView itemCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemCardNumber == null) {
        break missingId;
      }

      id = R.id.item_kindergarten_name;
      TextView itemKindergartenName = ViewBindings.findChildViewById(rootView, id);
      if (itemKindergartenName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws a ClassCastException here.
      return new ItemAccessCardBinding((ConstraintLayout) rootView, itemAccessCard, itemCardNumber,
          itemKindergartenName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
