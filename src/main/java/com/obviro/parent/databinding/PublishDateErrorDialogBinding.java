/*
 * Wraps the publish_date_error_dialog layout as a ViewBinding with a LinearLayout root, one
 * ImageView and two TextViews. The inflate overloads inflate the layout and pass its root to bind.
 * bind looks up the three children and either builds the binding or throws naming the first
 * missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class PublishDateErrorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dismissDialog;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView tips;

  private PublishDateErrorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dismissDialog, @NonNull TextView ok, @NonNull TextView tips) {
    this.rootView = rootView;
    this.dismissDialog = dismissDialog;
    this.ok = ok;
    this.tips = tips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishDateErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishDateErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is this layout's root, which bind then searches.
    View root = inflater.inflate(R.layout.publish_date_error_dialog, parent, false);
    // parent must be non-null in this branch because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishDateErrorDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Lookups run dismiss_dialog, ok, tips; the first absent one ends the search and leaves its id
    // in id.
    missingId: {
      id = R.id.dismiss_dialog;
      ImageView dismissDialog = ViewBindings.findChildViewById(rootView, id);
      if (dismissDialog == null) {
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

      // The LinearLayout cast follows the three lookups, so a root of another type fails with
      // ClassCastException only when all children exist.
      return new PublishDateErrorDialogBinding((LinearLayout) rootView, dismissDialog, ok, tips);
    }
    // The message appends the failed id's resource name, for example one ending in id/ok.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
