/*
 * Binds a ConstraintLayout-rooted layout with a rounded image view and two text views. Callers get
 * the binding from inflate, which builds the view tree and passes its root on, or from bind on an
 * existing root. bind finds image, ok and tips in that order and constructs the binding only when
 * all are present, throwing with the first missing resource name otherwise.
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

public final class FeedsRemoveMomentDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tips;

  private FeedsRemoveMomentDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectableRoundedImageView image, @NonNull TextView ok, @NonNull TextView tips) {
    this.rootView = rootView;
    this.image = image;
    this.ok = ok;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedsRemoveMomentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedsRemoveMomentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root that bind expects. Attaching afterwards
    // through addView requires a non-null parent.
    View root = inflater.inflate(R.layout.feeds_remove_moment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedsRemoveMomentDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.image;
      // The generic return type of findChildViewById is inferred from this declaration. A view
      // with this id but another class causes a ClassCastException rather than a null.
      SelectableRoundedImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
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

      return new FeedsRemoveMomentDialogBinding((ConstraintLayout) rootView, image, ok, tips);
    }
    // If image and tips were both absent, the break at image leaves id at R.id.image, so the
    // message names image and tips is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
