/*
 * Wraps the no_image_audio_dialog layout as a ViewBinding with a ConstraintLayout root, a Button,
 * an ImageView and a TextView. The inflate overloads inflate the layout and forward the root to
 * bind, which either fills all three child fields or throws naming the first missing id.
 */
package com.obviro.parent.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obviro.parent.R;

public final class NoImageAudioDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSubmitDialog;

  @NonNull
  public final ImageView ivBgDialog;

  @NonNull
  public final TextView tvInfoDialog;

  private NoImageAudioDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSubmitDialog, @NonNull ImageView ivBgDialog,
      @NonNull TextView tvInfoDialog) {
    this.rootView = rootView;
    this.btnSubmitDialog = btnSubmitDialog;
    this.ivBgDialog = ivBgDialog;
    this.tvInfoDialog = tvInfoDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoImageAudioDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoImageAudioDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.no_image_audio_dialog, parent, false);
    // Only reached with true, which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoImageAudioDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Three lookups in order button, background image, info text. Ids such as btn_submit_dialog
    // also appear in other layouts, but each search is confined to this root, so matching names
    // elsewhere do not interfere.
    missingId: {
      id = R.id.btn_submit_dialog;
      Button btnSubmitDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitDialog == null) {
        break missingId;
      }

      id = R.id.iv_bg_dialog;
      ImageView ivBgDialog = ViewBindings.findChildViewById(rootView, id);
      if (ivBgDialog == null) {
        break missingId;
      }

      id = R.id.tv_info_dialog;
      TextView tvInfoDialog = ViewBindings.findChildViewById(rootView, id);
      if (tvInfoDialog == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after the lookups, so a wrong root type surfaces as
      // ClassCastException only when all children exist.
      return new NoImageAudioDialogBinding((ConstraintLayout) rootView, btnSubmitDialog,
          ivBgDialog, tvInfoDialog);
    }
    // The message carries the failed id's resource name, for example one ending in
    // id/tv_info_dialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
