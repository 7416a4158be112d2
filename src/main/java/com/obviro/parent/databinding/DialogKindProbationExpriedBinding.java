/*
 * Binds the dialog_kind_probation_expried layout: a ConstraintLayout root with two TextViews and
 * one ImageView. Either inflate overload creates the tree and passes it to bind. bind resolves the
 * three children in order and builds the binding, or throws a NullPointerException naming the
 * first id it could not find. The private constructor keeps the views in final public fields.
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

public final class DialogKindProbationExpriedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by the id dialog_know and held as a TextView. Any other view type under that id makes
   * bind throw ClassCastException.
   */
  @NonNull
  public final TextView dialogKnow;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTop;

  private DialogKindProbationExpriedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogKnow, @NonNull TextView dialogTitle, @NonNull ImageView dialogTop) {
    this.rootView = rootView;
    this.dialogKnow = dialogKnow;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogKindProbationExpriedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree with no parent, so root layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogKindProbationExpriedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value as the layout root. The root is added to the parent separately,
    // and only when asked, which throws NullPointerException if the parent is null.
    View root = inflater.inflate(R.layout.dialog_kind_probation_expried, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogKindProbationExpriedBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing view, with its id in "id".
    int id;
    // Example: if dialog_know and dialog_title are found but dialog_top is not, id is
    // R.id.dialog_top when the block breaks.
    missingId: {
      id = R.id.dialog_know;
      TextView dialogKnow = ViewBindings.findChildViewById(rootView, id);
      if (dialogKnow == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_top;
      ImageView dialogTop = ViewBindings.findChildViewById(rootView, id);
      if (dialogTop == null) {
        break missingId;
      }

      // Constructed only once every lookup succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException on this cast.
      return new DialogKindProbationExpriedBinding((ConstraintLayout) rootView, dialogKnow,
          dialogTitle, dialogTop);
    }
    // Turns the id left at the break into a name such as package:id/dialog_top for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
