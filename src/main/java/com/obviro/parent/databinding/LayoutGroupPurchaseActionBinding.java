/*
 * Binds the group-purchase action layout, exposing its ConstraintLayout root a second time as
 * actionBookDialog. It also exposes two ConstraintLayout sections, adjust and next, each with a
 * title and a tip TextView, plus an UnderLineTextView for the album price explanation. inflate
 * routes through bind, which verifies seven child ids in order and throws a NullPointerException
 * naming the first one absent. Every public field is therefore non-null once an instance exists.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.library.widgets.UnderLineTextView;
import com.obviro.parent.R;

public final class LayoutGroupPurchaseActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionAdjust;

  @NonNull
  public final TextView actionAdjustTip;

  @NonNull
  public final TextView actionAdjustTitle;

  /**
   * This is the same instance as rootView; bind obtains it by casting the root because the child
   * search never returns the root itself.
   */
  @NonNull
  public final ConstraintLayout actionBookDialog;

  @NonNull
  public final ConstraintLayout actionNext;

  @NonNull
  public final TextView actionNextTip;

  @NonNull
  public final TextView actionNextTitle;

  @NonNull
  public final UnderLineTextView albumPriceExplain;

  private LayoutGroupPurchaseActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionAdjust, @NonNull TextView actionAdjustTip,
      @NonNull TextView actionAdjustTitle, @NonNull ConstraintLayout actionBookDialog,
      @NonNull ConstraintLayout actionNext, @NonNull TextView actionNextTip,
      @NonNull TextView actionNextTitle, @NonNull UnderLineTextView albumPriceExplain) {
    this.rootView = rootView;
    this.actionAdjust = actionAdjust;
    this.actionAdjustTip = actionAdjustTip;
    this.actionAdjustTitle = actionAdjustTitle;
    this.actionBookDialog = actionBookDialog;
    this.actionNext = actionNext;
    this.actionNextTip = actionNextTip;
    this.actionNextTitle = actionNextTitle;
    this.albumPriceExplain = albumPriceExplain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGroupPurchaseActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGroupPurchaseActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the returned view is this layout's root rather than parent.
    // parent is still passed to build layout params, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_group_purchase_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGroupPurchaseActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_adjust;
      ConstraintLayout actionAdjust = ViewBindings.findChildViewById(rootView, id);
      if (actionAdjust == null) {
        break missingId;
      }

      id = R.id.action_adjust_tip;
      TextView actionAdjustTip = ViewBindings.findChildViewById(rootView, id);
      if (actionAdjustTip == null) {
        break missingId;
      }

      id = R.id.action_adjust_title;
      TextView actionAdjustTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionAdjustTitle == null) {
        break missingId;
      }

      // The cast sits in the middle of the sequence, after the three adjust lookups have passed. A
      // root that is not a ConstraintLayout fails here with ClassCastException before the
      // remaining lookups run.
      ConstraintLayout actionBookDialog = (ConstraintLayout) rootView;

      id = R.id.action_next;
      ConstraintLayout actionNext = ViewBindings.findChildViewById(rootView, id);
      if (actionNext == null) {
        break missingId;
      }

      id = R.id.action_next_tip;
      TextView actionNextTip = ViewBindings.findChildViewById(rootView, id);
      if (actionNextTip == null) {
        break missingId;
      }

      id = R.id.action_next_title;
      TextView actionNextTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionNextTitle == null) {
        break missingId;
      }

      id = R.id.album_price_explain;
      // The match is cast to UnderLineTextView on assignment, so a plain TextView under this id
      // fails with ClassCastException rather than the missing-id exception.
      UnderLineTextView albumPriceExplain = ViewBindings.findChildViewById(rootView, id);
      if (albumPriceExplain == null) {
        break missingId;
      }

      return new LayoutGroupPurchaseActionBinding((ConstraintLayout) rootView, actionAdjust,
          actionAdjustTip, actionAdjustTitle, actionBookDialog, actionNext, actionNextTip,
          actionNextTitle, albumPriceExplain);
    }
    // The message uses the full resource name of the failed id, so a missing action_next_tip is
    // reported by its entry name rather than its int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
