/*
 * Binds a ConstraintLayout-rooted layout with two text views and a top image view. Construction
 * always runs through bind, either directly on an existing root or after inflate. bind resolves
 * dialog_positive, dialog_title and dialog_top in that order, and reaches the private constructor
 * only once all three are non-null, so the public fields never hold null.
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

public final class DialogStudentCannotLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogPositive;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final ImageView dialogTop;

  private DialogStudentCannotLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogPositive, @NonNull TextView dialogTitle,
      @NonNull ImageView dialogTop) {
    this.rootView = rootView;
    this.dialogPositive = dialogPositive;
    this.dialogTitle = dialogTitle;
    this.dialogTop = dialogTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStudentCannotLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStudentCannotLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated layout as the returned view while still using parent for
    // layout params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_student_cannot_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStudentCannotLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_positive;
      TextView dialogPositive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPositive == null) {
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

      // The cast assumes the layout root is a ConstraintLayout. A root of another type fails here
      // with ClassCastException, even after every child was found.
      return new DialogStudentCannotLoginBinding((ConstraintLayout) rootView, dialogPositive,
          dialogTitle, dialogTop);
    }
    // When several views are missing, only the first in lookup order is reported. For example,
    // with dialog_title and dialog_top both absent, the message names dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
