/*
 * Gives typed access to the five views of the guide_accompanies layout, whose root must be a
 * ConstraintLayout. The inflate overloads build the tree and pass its root to bind, and bind can
 * also be called on a view that is already inflated. bind looks up each child by id in a fixed
 * order and builds the binding only when all five exist. Otherwise it throws a
 * NullPointerException that names the first absent id.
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

public final class GuideAccompaniesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView guideAction;

  @NonNull
  public final ImageView guideArrow;

  /**
   * Declared as a plain View, so bind accepts any view type under guide_frame, and callers get no
   * widget-specific methods from this field.
   */
  @NonNull
  public final View guideFrame;

  @NonNull
  public final TextView guideSubtitle;

  @NonNull
  public final TextView guideTitle;

  private GuideAccompaniesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView guideAction, @NonNull ImageView guideArrow, @NonNull View guideFrame,
      @NonNull TextView guideSubtitle, @NonNull TextView guideTitle) {
    this.rootView = rootView;
    this.guideAction = guideAction;
    this.guideArrow = guideArrow;
    this.guideFrame = guideFrame;
    this.guideSubtitle = guideSubtitle;
    this.guideTitle = guideTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideAccompaniesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideAccompaniesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params while still returning the root itself. addView then attaches only on request, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_accompanies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideAccompaniesBinding bind(@NonNull View rootView) {
    // Any lookup that finds no view breaks out with its id for the error below.
    int id;
    missingId: {
      // Example: if guide_action and guide_arrow resolve but guide_frame does not, the block is
      // left with id equal to R.id.guide_frame, and that name appears in the exception.
      id = R.id.guide_action;
      TextView guideAction = ViewBindings.findChildViewById(rootView, id);
      if (guideAction == null) {
        break missingId;
      }

      id = R.id.guide_arrow;
      ImageView guideArrow = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow == null) {
        break missingId;
      }

      id = R.id.guide_frame;
      View guideFrame = ViewBindings.findChildViewById(rootView, id);
      if (guideFrame == null) {
        break missingId;
      }

      id = R.id.guide_subtitle;
      TextView guideSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (guideSubtitle == null) {
        break missingId;
      }

      id = R.id.guide_title;
      TextView guideTitle = ViewBindings.findChildViewById(rootView, id);
      if (guideTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout passes all five lookups and only then fails here
      // with a ClassCastException.
      return new GuideAccompaniesBinding((ConstraintLayout) rootView, guideAction, guideArrow,
          guideFrame, guideSubtitle, guideTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
