/*
 * Binds R.layout.dialog_share_canceled: a FrameLayout root with an ImageView close control and two
 * TextViews, got_it and share_later. inflate produces the tree, and bind looks up the three ids
 * before it either builds the binding or throws on the first missing one.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class DialogShareCanceledBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView closeDialog;

  @NonNull
  public final TextView gotIt;

  @NonNull
  public final TextView shareLater;

  private DialogShareCanceledBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView closeDialog, @NonNull TextView gotIt, @NonNull TextView shareLater) {
    this.rootView = rootView;
    this.closeDialog = closeDialog;
    this.gotIt = gotIt;
    this.shareLater = shareLater;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareCanceledBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareCanceledBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind gets the new root. A true attachToParent adds
    // it afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_share_canceled, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareCanceledBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides which id is reported: close_dialog, then got_it, then
    // share_later. If close_dialog and share_later are both missing, only close_dialog is named.
    missingId: {
      id = R.id.close_dialog;
      ImageView closeDialog = ViewBindings.findChildViewById(rootView, id);
      if (closeDialog == null) {
        break missingId;
      }

      id = R.id.got_it;
      TextView gotIt = ViewBindings.findChildViewById(rootView, id);
      if (gotIt == null) {
        break missingId;
      }

      id = R.id.share_later;
      TextView shareLater = ViewBindings.findChildViewById(rootView, id);
      if (shareLater == null) {
        break missingId;
      }

      // The FrameLayout cast runs once all three children exist; any other root class throws
      // ClassCastException.
      return new DialogShareCanceledBinding((FrameLayout) rootView, closeDialog, gotIt, shareLater);
    }
    // Only the break path reaches here, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
