/*
 * Holds the views of the remove_moment_dialog layout: a ConstraintLayout root, a
 * SelectableRoundedImageView and the four TextViews lastStep, nextStep, ok and tips. inflate
 * builds the tree and delegates to bind. bind finds each child by id and either returns a fully
 * populated holder or throws, so a constructed instance never has a null field.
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

import com.joooonho.SelectableRoundedImageView;
import com.obviro.parent.R;

public final class RemoveMomentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Because this field is typed as SelectableRoundedImageView, the layout element with id image
   * must be that class or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final TextView lastStep;

  @NonNull
  public final TextView nextStep;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tips;

  private RemoveMomentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView image, @NonNull TextView lastStep,
      @NonNull TextView nextStep, @NonNull TextView ok, @NonNull TextView tips) {
    this.rootView = rootView;
    this.image = image;
    this.lastStep = lastStep;
    this.nextStep = nextStep;
    this.ok = ok;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveMomentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This shortcut uses no parent and no attachment, so the caller must add getRoot() wherever it
    // is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveMomentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.remove_moment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveMomentDialogBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is overwritten before each search, so when the block is left early it
    // identifies which child was missing. With image and last_step found but next_step absent, the
    // exception names next_step.
    missingId: {
      id = R.id.image;
      SelectableRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.last_step;
      TextView lastStep = ViewBindings.findChildViewById(rootView, id);
      if (lastStep == null) {
        break missingId;
      }

      id = R.id.next_step;
      TextView nextStep = ViewBindings.findChildViewById(rootView, id);
      if (nextStep == null) {
        break missingId;
      }

      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout and throws
      // ClassCastException for any other type.
      return new RemoveMomentDialogBinding((ConstraintLayout) rootView, image, lastStep, nextStep,
          ok, tips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
